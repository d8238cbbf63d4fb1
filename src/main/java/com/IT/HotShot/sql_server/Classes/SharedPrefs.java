/*
 * Keeps per-user settings in a private preferences file named "sqlclient": the coin balance, a
 * login flag, the email, the user id, the chosen database name and position, a counter flag and a
 * showcase flag. The constructor creates one Editor, and every setter reuses it. Each setter
 * writes one key and then flushes it through commitRecord. Getters read the file directly and
 * return a fixed default when a key is missing.
 */
package com.IT.HotShot.sql_server.Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    Context context;
    SharedPreferences sharedPreferences;
    /**
     * This one Editor is shared by every setter, so each flush writes whatever puts are pending on
     * it, not just the setter's own key.
     */
    SharedPreferences.Editor editor;


    public SharedPrefs(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("sqlclient", Context.MODE_PRIVATE);
          editor =sharedPreferences.edit();
    }

    /**
     * apply queues an asynchronous write. commit then writes the same pending changes
     * synchronously and blocks the calling thread until the write finishes.
     */
    private void commitRecord()
    {
            editor.apply();
            editor.commit();
    }

    //Coins Saving

    public void setCoins(int lastvalue) {
        editor.putInt("coins", lastvalue);
        commitRecord();
    }

    public int getCoins() {
        // A fresh install starts with 50 coins.
        return sharedPreferences.getInt("coins", 50);
    }

    //User Checking

    public void setcheckUsers(boolean checkUsers) {
        editor.putBoolean("user", checkUsers);
        commitRecord();
    }

    public Boolean getcheckUser() {
        return sharedPreferences.getBoolean("user", false);
    }

    //Database Name


    public void setDataBaseName(String DataBaseName) {
        editor.putString("dbname", DataBaseName);
        commitRecord();
    }

    public String getDataBaseName() {
        // The default is the same shared database name that TabFragmentFrst uses as its default
        // target.
        return sharedPreferences.getString("dbname", "clientsq_sqlprojectdb");
    }

//User EMail

    public void setUserMail(String UserEmail)
    {
        editor.putString("email",UserEmail);
        commitRecord();
    }

    public String getUserMail()
    {
        return sharedPreferences.getString("email","");
    }

    //Login User ID

    public void setUserID(int id)
    {
        editor.putInt("id",id);
        commitRecord();
    }

    public int getUserID()
    {
        return sharedPreferences.getInt("id",0);
    }

    //Database Position

    public void  setDBPos(int pos)
    {
        editor.putInt("dbPos",pos);
        commitRecord();
    }

    public int getDBPos()
    {
       return sharedPreferences.getInt("dbPos",0);
    }

    //Flag

    public void setFlag(int count)
    {
        editor.putInt("flag",count);
        commitRecord();
    }

    public int getFlag()
    {
       return sharedPreferences.getInt("flag",0);
    }

    //Show Case

    public void setShouldShowCase(boolean shouldShow)
    {
        editor.putBoolean("showCase",shouldShow);
        commitRecord();
    }

    public boolean getHasShowCased()
    {
        // Reads the key that setShouldShowCase writes, so it returns false until that setter has
        // run.
        return sharedPreferences.getBoolean("showCase",false);
    }
}
