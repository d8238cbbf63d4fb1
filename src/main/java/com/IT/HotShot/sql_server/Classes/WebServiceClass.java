/*
 * Supplies the web service base URL, taken from the sqlservice.url system property or a built-in
 * fallback.
 */
package com.IT.HotShot.sql_server.Classes;

public class WebServiceClass {
   public static String baseUrl=System.getProperty("sqlservice.url", "http://203.0.113.10/~clientsq/SQL_Service/");

}
