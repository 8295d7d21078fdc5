package com.mibenex.system.security.entity;

import java.io.Serializable;

/**
 * 系统匿名用户
 */
public class SysAnonymousUser implements Serializable
{
}
