package com.mibenex.base.core.entity;

import java.io.Serializable;

/**
 * A user to notify, held in the system configuration.
 */
public class NotifyUser implements Serializable {

    private static final long serialVersionUID = 1L;
}
