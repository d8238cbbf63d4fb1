/*
 * Holds one app-wide, mutable query string that starts out empty.
 */
package com.IT.HotShot.sql_server.Classes;

public class Constants {
    public static String QUERY = "";
}
