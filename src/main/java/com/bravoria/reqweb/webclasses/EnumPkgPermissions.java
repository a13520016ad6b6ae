package com.bravoria.reqweb.webclasses;

/**
 * The bits of a package security mask.
 */
public class EnumPkgPermissions
{
	/**
	 * Each value is one bit, so masks combine with |: read, update, create and delete give 15, and
	 * with inherit 31.
	 */
	public static final int ePermissionRead		= 1;
	public static final int ePermissionUpdate	= 2;
	public static final int ePermissionCreate	= 4;
	public static final int ePermissionDelete	= 8;
	public static final int ePermissionInherit	= 0x10;
}
