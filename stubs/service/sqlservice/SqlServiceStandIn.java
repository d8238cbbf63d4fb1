// Stand-in for the app's SQL web service, the PHP pages under WebServiceClass.baseUrl, which can't be had here.
// A small HTTP server on 127.0.0.1 that answers select_record.php, add_usersdb.php and update_coins.php as the
// app reads them, whatever path comes before the page name, and runs each query for real on MariaDB
// (stubs/sqlprojectdb.sql makes its databases and user). The request line is read from the socket and its
// parameters are decoded as PHP decodes $_GET.
// MariaDB is reached through the system properties sqlservice.jdbc, sqlservice.user and sqlservice.password.
package sqlservice;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class SqlServiceStandIn implements Runnable {

    private static final String JDBC = System.getProperty("sqlservice.jdbc", "jdbc:mariadb://127.0.0.1:3306/");
    private final ServerSocket serverSocket;

    public SqlServiceStandIn(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "sql-service");
        thread.setDaemon(true);
        thread.start();
    }

    public static void main(String[] args) throws Exception {
        new SqlServiceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Thread.currentThread().join();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }).start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                // the headers are not needed
            }
            String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
            int question = target.indexOf('?');
            String path = question < 0 ? target : target.substring(0, question);
            Map<String, String> get = new HashMap<>();
            if (question >= 0) {
                for (String pair : target.substring(question + 1).split("&")) {
                    int equals = pair.indexOf('=');
                    get.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
            String page = path.substring(path.lastIndexOf('/') + 1);
            String status = "200 OK", body;
            if (page.equals("select_record.php")) {
                body = selectRecord(get.get("dbname"), get.get("queryy"));
            } else if (page.equals("add_usersdb.php")) {
                body = update("INSERT INTO user_dbs (email, dbname) VALUES (?, ?)", get.get("email"), get.get("dbnames"));
            } else if (page.equals("update_coins.php")) {
                body = update("INSERT INTO user_coins (email, coins) VALUES (?, ?) ON DUPLICATE KEY UPDATE coins = VALUES(coins)",
                        get.get("email"), get.get("coins"));
            } else {
                status = "404 Not Found";
                body = "No such page: " + page;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // As PHP decodes $_GET: '+' is a space, %XX a byte, and a '%' that starts no escape stays as it is
    static String decode(String raw) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '+') {
                bytes.write(' ');
            } else if (c == '%' && i + 2 < raw.length() && Character.digit(raw.charAt(i + 1), 16) >= 0
                    && Character.digit(raw.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                bytes.write(c);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Connection connect(String database) throws SQLException {
        Properties login = new Properties();
        login.setProperty("user", System.getProperty("sqlservice.user", "sqlservice"));
        login.setProperty("password", System.getProperty("sqlservice.password", "sqlservice"));
        login.setProperty("useAffectedRows", "true");
        return new org.mariadb.jdbc.Driver().connect(JDBC + database, login);
    }

    // Rows as a JSON array of objects, the rows affected by INSERT, UPDATE or DELETE, or an error description
    private static String selectRecord(String database, String query) {
        try (Connection connection = connect(database); Statement statement = connection.createStatement()) {
            if (statement.execute(query)) {
                ResultSet rows = statement.getResultSet();
                ResultSetMetaData columns = rows.getMetaData();
                StringBuilder json = new StringBuilder();
                while (rows.next()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 1; i <= columns.getColumnCount(); i++) {
                        row.put(columns.getColumnLabel(i), rows.getString(i));
                    }
                    StringBuilder object = new StringBuilder();
                    for (Map.Entry<String, String> cell : row.entrySet()) {
                        object.append(object.length() == 0 ? "{" : ",").append(quote(cell.getKey())).append(':').append(quote(cell.getValue()));
                    }
                    json.append(json.length() == 0 ? "[" : ",").append(object).append('}');
                }
                return json.length() == 0 ? "Error description:No record found" : json + "]";
            }
            String verb = query.trim().split("\\s+")[0].toLowerCase();
            if (verb.equals("insert") || verb.equals("update") || verb.equals("delete") || verb.equals("replace")) {
                return "" + statement.getUpdateCount();
            }
            return "Error description: ";
        } catch (SQLException e) {
            return "Error description: " + e.getMessage().replaceFirst("^\\(conn=\\d+\\) ", "");
        }
    }

    private static String update(String sql, String first, String second) {
        try (Connection connection = connect("sqlservice"); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, first);
            statement.setString(2, second);
            return "" + statement.executeUpdate();
        } catch (SQLException e) {
            return "Error description: " + e.getMessage();
        }
    }

    private static String quote(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
