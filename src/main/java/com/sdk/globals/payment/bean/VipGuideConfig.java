/*
 * Has no fields or methods, so any JSON read into it keeps nothing.
 */
package com.sdk.globals.payment.bean;

public class VipGuideConfig {
}
