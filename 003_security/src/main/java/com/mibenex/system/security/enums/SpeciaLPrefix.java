/*
 * Name prefixes kept as constant names; custGrid_ is itself a prefix of custGrid_WorkflowForm_.
 */
package com.mibenex.system.security.enums;

/**
 *
 * 特殊的prefix
 */
public enum  SpeciaLPrefix {
	report_,
	custGrid_,
	custGrid_WorkflowForm_,
	cust_,
	ct_;

}
