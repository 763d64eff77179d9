/*
 * Turns a numeric seat code from "1" to "20", given as a string, into its Chinese seat name.
 */
package com.obvonor.dianxuan.tarin.Utils;

/**
 * describe: 动车票 座位名称
 */
public class TrainSeatName {
    /**
     * Matching uses string equality, so "4" gives "二等座" while "04" or " 4" match nothing. content
     * must be non-null.
     */
    public static String setSeatName(String content){
        // Unlike TrainSeatClass, the default here is an empty string, so an unknown code yields ""
        // rather than null.
        String seatName = "";
        if (content.equals("1")){
            seatName = "硬座";
        }else if (content.equals("2")){
            seatName = "软座";
        }else if (content.equals("3")){
            seatName = "一等座";
        }else if (content.equals("4")){
            seatName = "二等座";
        }else if (content.equals("5")){
            seatName = "硬卧上铺";
        }else if (content.equals("6")){
            seatName = "硬卧中铺";
        }else if (content.equals("7")){
            seatName = "硬卧下铺";
        }else if (content.equals("8")){
            seatName = "软卧上铺";
        }else if (content.equals("9")){
            seatName = "软卧下铺";
        }else if (content.equals("10")){
            seatName = "无座";
        } else if (content.equals("11")){
            seatName = "商务座";
        }else if (content.equals("12")){
            seatName = "特等座";
        }else if (content.equals("13")){
            seatName = "其他";
        }else if (content.equals("14")){
            seatName = "高级软卧";
        }else if (content.equals("15")){
            seatName = "动卧上铺";
        }else if (content.equals("16")){
            seatName = "动卧下铺";
        }else if (content.equals("17")){
            seatName = "高级动卧上铺";
        }else if (content.equals("18")){
            seatName = "高级动卧下铺";
        }else if (content.equals("19")){
            seatName = "高级软卧上铺";
        }else if (content.equals("20")){
            seatName = "高级软卧下铺";
        }
        // A name returned here, such as "一等座" for "3", can be passed to
        // TrainSeatClass.returnSeatClass to get "firstseat"; an empty result passed there gives
        // null.
        return seatName;
    }
}
