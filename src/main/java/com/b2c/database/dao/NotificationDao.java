package com.b2c.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.b2c.database.entity.NotificationEntity;

import java.util.List;

/**
 * Stored notifications of one user, newest first.
 */
@Dao
public interface NotificationDao {

    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY id DESC")
    List<NotificationEntity> getAllNotifications(String userId);

    /**
     * Unread rows are those whose read column is 0, the value Room stores for false.
     */
    @Query("SELECT * FROM notifications WHERE userId = :userId AND read = 0 ORDER BY id DESC")
    List<NotificationEntity> getAllUnredNotifications(String userId);

    @Query("SELECT * FROM notifications WHERE userId = :userId AND read = 0 ORDER BY id DESC")
    List<NotificationEntity> getAllTotalUnreadNotifications(String userId);

    @Insert
    long insert(NotificationEntity entity);

    @Update
    void updateNotification(NotificationEntity entity);

    @Update
    void updateNotifications(List<NotificationEntity> entities);
}
