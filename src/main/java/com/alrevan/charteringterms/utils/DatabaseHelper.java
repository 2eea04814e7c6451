/*
 * Holds one static, process-wide setting, which the tests reset before each run.
 */
package com.alrevan.charteringterms.utils;

public class DatabaseHelper {
    /** The column of the definition shown; starts at the English column, R.integer.EN_COLUMN. */
    public static int DEFINITION_COLUMN = 2;
}
