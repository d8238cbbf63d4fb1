/*
 * Handles an uncaught exception on the thread it is installed for by turning the stack trace, plus
 * device and firmware fields from Build, into one text report. It starts MainDrawarActivity with
 * that report in the "error" extra, and then ends the process.
 */
package com.IT.HotShot.sql_server.handler;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.IT.HotShot.MainDrawarActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * An Application rather than an Activity, which is why the intent needs a new-task flag.
     */
    private final Application myContext;
    private final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Application context) {
        myContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {

        // Writes the full stack trace, including any chained causes, into an in-memory string.
        final Writer stackTrace = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stackTrace);
        exception.printStackTrace(printWriter);
        String errorReport = stackTrace.toString();

        final String brand = Build.BRAND;
        final String device = Build.DEVICE;
        final String model = Build.MODEL;
        final String id = Build.ID;
        final String product = Build.PRODUCT;

        final String sdk = Build.VERSION.SDK;
        final String release = Build.VERSION.RELEASE;
        final String incremental = Build.VERSION.INCREMENTAL;

        final Intent intent = new Intent(myContext, MainDrawarActivity.class);
        // Required when starting an activity from a non-Activity context such as the Application;
        // without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "error", "************ CAUSE OF ERROR ************\n\n"
                        + errorReport
                        + "\n************ DEVICE INFORMATION ***********\n"
                        + "Brand: " + brand + LINE_SEPARATOR
                        + "Device: " + device + LINE_SEPARATOR
                        + "Model: " + model + LINE_SEPARATOR
                        + "Id: " + id + LINE_SEPARATOR
                        + "Product: " + product + LINE_SEPARATOR
                        + "\n************ FIRMWARE ************\n"
                        + "SDK: " + sdk + LINE_SEPARATOR
                        + "Release: " + release + LINE_SEPARATOR
                        + "Incremental: " + incremental + LINE_SEPARATOR
        );

        myContext.startActivity(intent);

        // The activity is started first, then the crashed process is killed; System.exit(10) only
        // runs if killProcess does not end the process at once.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);

    }

}
