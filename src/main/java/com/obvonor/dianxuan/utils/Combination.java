/*
 * Collects every non-empty combination of the array, in input order and joined by "_", into a list
 * returned by getList; null or empty input leaves it empty.
 */
package com.obvonor.dianxuan.utils;

import java.util.ArrayList;
import java.util.List;

public class Combination {
    private List<String> retList = new ArrayList<>();

    public Combination(String[] arr) {
        if (arr == null || arr.length == 0)
            return;
        getCombination(arr, 0, new String[arr.length], 0);
    }

    public List<String> getList() {
        return retList;
    }

    //组合(递归)
    private void getCombination(String[] arr, int start, String[] result, int index) {
        if (index >= arr.length)
            return;
        // Each pick is recorded before recursing, so a,b,c yields a, a_b, a_b_c, a_c, b, b_c, c.
        for (int i = start; i < arr.length; i++) {
            result[index] = arr[i];
            printArray(result, index);
            getCombination(arr, i + 1, result, index + 1);
        }
    }
    private void printArray(String[] arr, int index) {
        String str = "";
        for (int i = 0; i < index + 1; i++) {
            str += "_";
            str += arr[i];
        }
        if (str.length() > 0)
            retList.add(str.substring(1));
    }
}
