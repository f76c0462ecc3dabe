/*
 * Builds a modal picker that shows state cells of the shared LifeCyclePanel graph, each as a radio
 * button with its icon and name, and records which icon name the user picks. The constructor lays
 * out the panels first, then loads the cells, then wires the buttons; the layout must come first
 * because loading adds to imagePanel. Button clicks and item changes both write imageName, and OK
 * closes only when it is non-empty. Callers read the choice through getImageName or getImageURL
 * after the modal dialog returns.
 */
package plm.bs.omd.lifecycle.client.ui;

import com.vci.base.ui.image.bundle.BundleImage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;

import plm.corba.lifecycle.Bound;

public class ImageSelectDialog extends JDialog {

	private static final long serialVersionUID = -2527985037546524122L;

	private static ImageSelectDialog imageSelectDialog = null;

	private JPanel southPanel; // 底部按钮面板
	private JPanel imagePanel; // 图标面板

	private JButton btnOK; // 确定按钮
	private JButton btnCancel; // 取消按钮
	private JScrollPane scrollPanel; // 图标面板中增加滚动条

	private JRadioButton[] rdImage;
	/**
	 * Holds the name of the selected radio button, which is the icon file name after its path is
	 * stripped.
	 */
	private String imageName = "";
	private ButtonGroup rdGroup = new ButtonGroup();
	private List<Bound> bounds = null;
	private Bound bound = null;
	private ImageIcon imageIcon;

	private ImageSelectDialog() {
		initUI(); 
		initImageIcon(); 
		addListener(); 
		
	}

	/**
	 * Builds a fresh dialog on every call and overwrites the static field, so each call rereads
	 * the graph's current state cells and nothing is reused between calls.
	 */
	public static ImageSelectDialog getInstance() {
		imageSelectDialog = new ImageSelectDialog();
		return imageSelectDialog;
	}

	private void initUI() {
		setTitle("图标选择框");
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(screenSize.width / 2, screenSize.height / 2);
		setModal(true);
		setLocationRelativeTo(null);
		setLayout(new BorderLayout(5, 5));

		scrollPanel = new JScrollPane();
		scrollPanel.setAutoscrolls(false);
		southPanel = new JPanel();
		add(scrollPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);

		imagePanel = new JPanel();
		scrollPanel.setViewportView(imagePanel);

		btnOK = new JButton("确定");
		btnCancel = new JButton("取消");
		southPanel.add(btnOK);
		southPanel.add(btnCancel);
	}
   
	public List<Bound> getbounds(){
		bounds = new ArrayList<>();
		
		// Entries that are not DefaultGraphCell are skipped, so the returned list can be shorter
		// than this array.
		Object[] o = LifeCyclePanel.getInstance().getGraph().getStateCells();
		for (int i = 0; i < o.length; i++) {
            if (o[i] instanceof DefaultGraphCell) {
            	bound = new Bound();
                DefaultGraphCell ci = (DefaultGraphCell)o[i];
              
                String icon = "";
                if (ci != null) {
                    Icon iconObj = GraphConstants.getIcon(ci.getAttributes());
                    // The icon's toString is taken as its path, and only the part after the last
                    // slash is kept; for example a/b/run.png becomes run.png, and a cell with no
                    // icon gets an empty string.
                    icon = iconObj != null ? iconObj.toString() : "";
                    if (icon.contains("/")) {
                        icon = icon.substring(icon.lastIndexOf("/") + 1);
                    }
                }
                bound.name = ci.toString();
                bound.cellicon = icon;
                bounds.add(bound);
            }
        }
		return bounds;
	}
	private void initImageIcon() {
		try {
			bounds = getbounds();
			// One radio button per bound, in the same index order, so index i also fixes the grid
			// position below.
			rdImage = new JRadioButton[bounds.size()];
			imagePanel.setLayout(new GridBagLayout());
			GridBagConstraints g = new GridBagConstraints();
			for (int i = 0; i < bounds.size(); i++) {
				bound = bounds.get(i);
				String imagePath = bound.cellicon;
				String iName = bound.name;
				// Non-http paths are cut to their file name and loaded through BundleImage; http
				// paths are loaded from the URL, and a malformed URL prints its trace and skips
				// this cell.
				if (!imagePath.startsWith("http://")) {
					imagePath = imagePath.substring(imagePath.lastIndexOf("/") + 1);
					imageIcon = new BundleImage().createImageIcon(imagePath);
				} else {
					URL url = null;
					try {
						url = new URL(imagePath);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}
					if (url == null) {
						continue;
					}
					imageIcon = new ImageIcon(url);
				}
				rdImage[i] = new JRadioButton();
				// The button's name carries the icon file name, which both rdImageMouseClicked and
				// the item listener copy into imageName.
				rdImage[i].setName(imagePath);
				rdGroup.add(rdImage[i]);
                JLabel imageNameLabel = new JLabel(iName);
				JLabel iLabel = new JLabel(imageIcon);
				// Five cells per row, two grid columns and two grid rows each. For index 7, column is 2
				// and row is 1, so the radio goes in grid column 4 and the icon in grid column 5 of
				// grid row 2.
				int column = i % 5; //一行有5个 
				int row = i / 5;
				
				g.gridx = 2 * column;
				g.gridy = 2 * row;
				g.anchor = GridBagConstraints.EAST;
				g.gridwidth = 1;
				imagePanel.add(rdImage[i], g);
				
				g.gridx = 2 * column + 1;
				g.gridy = 2 * row;
				if (column == 4) {
					g.gridwidth = GridBagConstraints.REMAINDER;
				}
				imagePanel.add(iLabel, g);
				
				// The name label goes in grid row 2 * row + 1, below its radio button.
				g.gridx = 2 * column;
				g.gridy = 2 * row + 1;
				if (column == 4) {
					g.gridwidth = GridBagConstraints.REMAINDER;
				}
				 imagePanel.add(imageNameLabel, g);
				

				rdImage[i].addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						rdImageMouseClicked(e);
					}
				});
				// The path is copied into a final local so each anonymous listener captures its
				// own iteration's value.
				final String name = imagePath;
				rdImage[i].addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						imageName = name;
					}
				});
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Copies the clicked button's name into imageName; the early return only skips writing the
	 * same value again.
	 */
	private void rdImageMouseClicked(MouseEvent e) {
		JRadioButton selectRd = (JRadioButton) e.getComponent();
		if (selectRd.getName().equals(imageName)) {
			return;
		}
		imageName = selectRd.getName();
	}

	private void addListener() {
		btnOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// OK closes only once an icon is chosen. Cancel and the close button reset the name
				// to "", which callers see as no choice.
				if (imageName.equals("")) {
					JOptionPane.showMessageDialog(null, "请选择业务类型图标", "选择图标", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// 销毁对象
				dispose();
			}
		});

		// 取消按钮
		btnCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				imageName = "";
				// 销毁对象，隐藏窗口
				dispose();
			}
		});

		// 关闭窗口与取消相同
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Only clears the name; the dialog is then hidden by its default close operation.
				imageName = "";
			}
		});
	}

	public String getImageName() {
		return imageName;
	}

	/**
	 * Prefixes the chosen name with the result of getTomcatPath; with nothing chosen it returns
	 * that prefix alone.
	 */
	public String getImageURL() {
		return getTomcatPath() + imageName;
	}

	public String getTomcatPath() {
		String root = "";
		return root;
	}
}
