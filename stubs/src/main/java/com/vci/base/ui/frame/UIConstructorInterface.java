package com.vci.base.ui.frame;

import javax.swing.JPanel;

import com.vci.corba.common.VCIError;

/**
 * 替身：平台加载模块面板的接口（stand-in for the platform's module panel interface）。
 */
public interface UIConstructorInterface {

	JPanel start() throws VCIError;
}
