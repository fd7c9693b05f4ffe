/*
 * One calendar cell: a dated cell built from year, month and day, or a blank one built with the
 * boolean constructor. Only the clicked flag changes after construction.
 */
package com.melvebex.csh.model;

/**
 * 日历中的一格: a day of a month (month 1-based), or a blank cell before day 1.
 */
public class MarkDate {
    private int year;
    private int month;
    private int day;
    private boolean isEmpty;
    private boolean isClicked;

    public MarkDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** A blank cell when isEmpty is true. */
    public MarkDate(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isClicked() {
        return isClicked;
    }

    /**
     * Marks or unmarks this cell as selected; on a blank cell year, month and day stay 0.
     */
    public void setIsClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }
}
