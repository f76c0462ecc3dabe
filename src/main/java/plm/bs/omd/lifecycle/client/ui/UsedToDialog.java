/*
 * Shows, for one life cycle name, where it is used, as reported by each InterLCy held by
 * InterLCyManager. initData asks each InterLCy for the used names of that life cycle, keeps those
 * that start with the filter text, and rewrites the table so that column 0 holds the life cycle
 * name and column 1 the used name. The query button and each edit of the filter field rerun
 * initData.
 */
package plm.bs.omd.lifecycle.client.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

import plm.bs.omd.lifecycle.client.itf.InterLCy;
import plm.bs.omd.lifecycle.client.pubimpl.InterLCyManager;

public class UsedToDialog extends JDialog {
	private static final long serialVersionUID = 6928791524390088183L;
	private JXTable utTable;
	private UtTableModel utTableModel;
	private JPanel northPanel;
	private JScrollPane scrollPane;
	private JTextField tfFilter;
	private JButton sel;

	private final int TABLE_HEADER_HEIGHT = 25;
	private final int ROW_HEIGHT = 30;
	private ArrayList<InterLCy> interLCyList;
	private InterLCy interLCy;
	private ArrayList<String> usedList = null;
	private String name;

	/**
	 * initUI must run before initData, which reads tfFilter and the table model; name is set in
	 * between so the first load has it.
	 */
	public UsedToDialog(String name) {
		initUI();
		this.name = name;
		initData(); // 初始化数据
		addListener();
	}

	private void initUI() {
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
   	   setSize(screenSize.width/2, screenSize.height/2);
	   setTitle("应用范围");
		setModal(true);
		setLocationRelativeTo(null);

		northPanel = new JPanel();
		scrollPane = new JScrollPane();

		setLayout(new BorderLayout());
		add(northPanel, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);

		tfFilter = new JTextField(20);
		sel = new JButton("查询");
		northPanel.add(new JLabel("来源"));
		northPanel.add(tfFilter);
		northPanel.add(sel);
		
		sel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				initData();
			}
		});
		
		utTableModel = new UtTableModel();
		utTable = new JXTable(utTableModel);
		utTable.setRowHeight(ROW_HEIGHT);
		utTable.setHorizontalScrollEnabled(true);
		utTable.setHighlighters(new Highlighter[] { HighlighterFactory.createAlternateStriping() });
		utTable.setSortable(false);
		
		JTableHeader tableHeader = utTable.getTableHeader();
		Dimension size = tableHeader.getPreferredSize();
		size.height = TABLE_HEADER_HEIGHT;
		tableHeader.setPreferredSize(size);
		
		scrollPane.setViewportView(utTable);

	}


	public void initData() {
		// Without a name nothing is loaded and the table stays as it is.
		if (name == null) {
			return;
		}
		usedList=new ArrayList<String>();
		String filter = tfFilter.getText();
		interLCyList = InterLCyManager.getInstance().getInterLCyList();
	    Iterator<InterLCy> i = interLCyList.iterator();
		while (i.hasNext()) {
			interLCy = i.next();
			// A null list skips this InterLCy.
			ArrayList<String> usedNameList = interLCy.getUsedNameList(name);
			if (usedNameList == null) {
				continue;
			}
			for (int k = 0; k < usedNameList.size(); k++) {
				String usedName = usedNameList.get(k);
				// Prefix match, case-sensitive: filter ab keeps abc and drops xab, and an empty
				// filter keeps every name.
				if (usedName.startsWith(filter)) {
					usedList.add(usedName);
				}
			}
		}
		// Resizing the model to the match count drops surplus rows from the previous run before
		// the cells are refilled; the third column is not written here.
		utTableModel.setRowCount(usedList.size());
		utTable.setEditable(true);
		for(int i1=0;i1<usedList.size();i1++){
			utTable.setValueAt(name, i1, 0);
			utTable.setValueAt(usedList.get(i1), i1, 1);
		}
	}
	
	/**
	 * Each insert or removal in the filter text reloads, so typing reruns the full query on every
	 * keystroke.
	 */
	private void addListener() {
		// 查询
		tfFilter.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void removeUpdate(DocumentEvent e) {
				initData();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				initData();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				initData();
				
			}
		});

		

	}
}
