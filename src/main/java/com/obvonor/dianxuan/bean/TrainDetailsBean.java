package com.obvonor.dianxuan.bean;

/**
 * Response of a train lookup by number and date, handed whole to the view.
 */
public class TrainDetailsBean {
}
