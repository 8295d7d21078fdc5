/*
 * Lists the two code generator modes, standard and URLForm.
 */
package com.mibenex.system.frame.enums;

public enum GenType {
    //标准代码生成器
    standard,
    //URLForm代码生成器
    urlform
}
