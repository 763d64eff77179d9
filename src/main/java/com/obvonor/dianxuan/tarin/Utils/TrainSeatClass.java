/*
 * Converts a Chinese seat-type label into a fixed English code string through a chain of exact
 * equals comparisons.
 */
package com.obvonor.dianxuan.tarin.Utils;

/**
 * describe: 火车 座位类型
 */
public class TrainSeatClass {
    /**
     * Each branch matches one whole label exactly, so "二等座" returns "secondseat", but a label with
     * extra spaces or an unlisted label matches nothing. content must be non-null, because equals
     * is called on it.
     */
    public static String returnSeatClass(String content){
        String returnStr = null;
        if (content.equals("硬座")){
            returnStr = "hardseat";
        }else if (content.equals("软座")){
            returnStr = "softseat";
        }else if (content.equals("一等座")){
            returnStr = "firstseat";
        }else if (content.equals("二等座")){
            returnStr = "secondseat";
        }else if (content.equals("硬卧上铺")){
            returnStr = "hardsleeperup";
        }else if (content.equals("硬卧中铺")){
            returnStr = "hardsleepermid";
        }else if (content.equals("硬卧下铺")){
            returnStr = "hardsleeperdown";
        }else if (content.equals("软卧上铺")){
            returnStr = "softsleeperup";
        }else if (content.equals("软卧下铺")){
            returnStr = "softsleeperdown";
        }else if (content.equals("无座")){
            returnStr = "noseat";
        } else if (content.equals("商务座")){
            returnStr = "businessseat";
        }else if (content.equals("特等座")){
            returnStr = "specialseat";
        }else if (content.equals("高级软卧")){
            returnStr = "advancedsoftsleeper";
        }else if (content.equals("其他")){
            returnStr = "otherseat";
        }else if (content.equals("动卧上铺")){
            returnStr = "dsleeperup";
        }else if (content.equals("动卧下铺")){
            returnStr = "dsleeperdown";
        }else if (content.equals("高级动卧上铺")){
            returnStr = "adsleeperup";
        }else if (content.equals("高级动卧下铺")){
            returnStr = "adsleeperdown";
        }else if (content.equals("高级软卧上铺")){
            returnStr = "advancedsoftsleeperup";
        }else if (content.equals("高级软卧下铺")){
            returnStr = "advancedsoftsleeperdown";
        }

        // Returns null when no branch matched, so an unknown label gives null rather than an empty
        // string.
        return returnStr;
    }
}
