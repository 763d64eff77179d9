package com.obvonor.dianxuan.bean;

/**
 * One row of the online seat choice: for each seat letter A, B, C, D and F, 1 chosen and 0 not.
 */
public class OnLineSeatsBean {
    private int A;
    private int B;
    private int C;
    private int D;
    private int F;

    public int getA() {
        return A;
    }

    public void setA(int a) {
        A = a;
    }

    public int getB() {
        return B;
    }

    public void setB(int b) {
        B = b;
    }

    public int getC() {
        return C;
    }

    public void setC(int c) {
        C = c;
    }

    public int getD() {
        return D;
    }

    public void setD(int d) {
        D = d;
    }

    public int getF() {
        return F;
    }

    public void setF(int f) {
        F = f;
    }
}
