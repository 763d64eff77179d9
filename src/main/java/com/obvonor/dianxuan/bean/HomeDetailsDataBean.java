/*
 * Declares an empty class: it has no fields, methods or behaviour.
 */
package com.obvonor.dianxuan.bean;

public class HomeDetailsDataBean {
}
