/*
 * Stand-in for the com.rich.library calendar's DayTimeEntity, a library no Maven registry serves: a day
 * (month counted from 0), with the place of its month in the calendar list and of the day in its month grid.
 */
package com.rich.library;

public class DayTimeEntity {
    public int year;
    public int month;
    public int day;
    public int listPosition;
    public int monthPosition;

    public DayTimeEntity(int year, int month, int day, int listPosition, int monthPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.listPosition = listPosition;
        this.monthPosition = monthPosition;
    }
}
