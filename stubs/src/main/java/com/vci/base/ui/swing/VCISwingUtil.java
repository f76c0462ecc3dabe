package com.vci.base.ui.swing;

import javax.swing.ImageIcon;

import com.vci.base.ui.image.bundle.BundleImage;

/**
 * 替身：平台的 Swing 工具类（stand-in for the platform's Swing utilities）。
 */
public class VCISwingUtil {

	public static ImageIcon createImageIcon(String name) {
		return new BundleImage().createImageIcon(name);
	}
}
