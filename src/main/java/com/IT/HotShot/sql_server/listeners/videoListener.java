package com.IT.HotShot.sql_server.listeners;

/**
 * Callback for passing a coin reward count; no range is enforced here.
 */
public interface videoListener {

    /**
     * Receives the number of coins to reward the user with.
     */
    void setRewardedCoins(int mCoinsToReward);
}
