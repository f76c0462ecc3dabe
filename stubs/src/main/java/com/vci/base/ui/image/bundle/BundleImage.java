package com.vci.base.ui.image.bundle;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * 替身：平台的图标库（stand-in for the platform's image bundle）：classpath 上 images 目录中的图标。
 */
public class BundleImage {

	public ImageIcon createImageIcon(String name) {
		URL url = BundleImage.class.getResource("/images/" + name);
		return url == null ? null : new ImageIcon(url);
	}
}
