package com.mibenex.system.security.utils.images;

import java.awt.Font;

/**
 * 获取Font字体类型
 */
public class ImgFontByte {
  /**
   * 获取字体样式
   * @param fontHeight 字体大小
   * @return Font
   */
  public Font getFont(int fontHeight) {
    // fontHeight is used as the point size; the face is always plain Arial.
    return new Font("Arial", Font.PLAIN, fontHeight);
  }
}
