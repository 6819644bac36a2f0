/*
 * Creates and removes a daily reminder in the device calendar through the CalendarContract content
 * provider. addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount. That method
 * queries for any calendar and, only if none exists, inserts a local one as a sync adapter and
 * queries again. addCalendarEvent then inserts a recurring event at a fixed hour and attaches an
 * on-time alert reminder to it. deleteCalendarEvent walks through the events and deletes each one
 * whose title matches exactly.
 */
package com.garvebex.read.book.cafe.novel.config.tool

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract

import java.util.Calendar
import java.util.TimeZone

object CalendarReminderUtils {

    private const val CALENDERURL = "content://com.android.calendar/calendars"
    private const val CALENDEREVENTURL = "content://com.android.calendar/events"
    private const val CALENDERREMINDERURL = "content://com.android.calendar/reminders"

    private const val CALENDARS_NAME = "eggReader"
    private const val CALENDARS_ACCOUNT_TYPE = "com.yueyue.torlalor.reader"
    private const val CALENDARS_DISPLAY_NAME = "book"


    /**
     *
     * 查询是否有日历账户存在
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Returns the _ID of the first row in the whole calendars table, which may belong to any
        // account, not only the one addCalendarAccount creates. A null cursor or an empty table
        // gives -1.
        val cursor = context.contentResolver.query(Uri.parse(CALENDERURL), null, null, null, null)
                ?: return -1
        // The finally block closes the cursor on both return paths.
        try {
            val count = cursor.count
            //存在账户，取第一个账户的id返回
            if (count > 0) {
                cursor.moveToFirst()
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                return -1
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * 检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     * 获取账户成功返回账户id，否则返回-1
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        if (oldId >= 0) {
            return oldId
        } else {
            // The inserted row id isn't returned directly. After a successful insert the table is
            // queried again, so the result is still the id of the first calendar row.
            val addId = addCalendarAccount(context)
            return if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 添加日历账户，账户创建失败会直接返回-1
     */
    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri: Uri? = Uri.parse(CALENDERURL)
        // The provider only accepts inserts into Calendars from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the same account name and type put into the values above.
        calendarUri = calendarUri!!.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()
        val result = context.contentResolver.insert(calendarUri, value) ?: return -1
        //返回账户id
        return ContentUris.parseId(result)
    }

    /**
     * time is the hour of day written into HOUR_OF_DAY for the event's start.
     */
    @JvmStatic
    fun addCalendarEvent(context: Context?, title: String, description: String, time: Int) {
        if (context == null) {
            return
        }
        //获取日历账户id；若没有账户就创建一个
        val calId = checkAndAddCalendarAccount(context)
        //若账户创建失败，返回-1，放弃创建日历事件
        if (calId < 0) {
            return
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val oldTime = System.currentTimeMillis()
        calendar.timeInMillis = System.currentTimeMillis()
        // The zone is set after the instant, so HOUR_OF_DAY below means GMT+8 wall time whatever
        // the device zone is. Example: time = 20 at 21:30 GMT+8 gives 20:00 today, which has
        // already passed, so the start moves to 20:00 tomorrow.
        calendar.timeZone = TimeZone.getTimeZone("GMT+8")

        //--------------------设置事件开始时间-----------
        calendar.set(Calendar.HOUR_OF_DAY, time)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        //设置毫秒后为0
        calendar.set(Calendar.MILLISECOND, 0)
        //如果当前时间已经过了今天的定时时间则将开始时间向后推一天
        if (oldTime > calendar.timeInMillis) {
            calendar.add(Calendar.DATE, 1)
        }
        // End is read from the same unchanged calendar, so start and end are the same instant and
        // each occurrence has zero length.
        val start = calendar.time.time
        //-------------------设置事件结束时间-----------
        val end = calendar.time.time

        //--------------设置事件基本信息------------------
        val mCalendar = ContentValues()
        mCalendar.put(CalendarContract.Events.TITLE, title)
        mCalendar.put(CalendarContract.Events.DESCRIPTION, description)
        mCalendar.put(CalendarContract.Events.DTSTART, start)
        mCalendar.put(CalendarContract.Events.DTEND, end)
        mCalendar.put(CalendarContract.Events.HAS_ALARM, 1)
        // The daily rule repeats the event every day from that first start.
        mCalendar.put(CalendarContract.Events.RRULE, "FREQ=DAILY")
        //添加事件账户
        mCalendar.put(CalendarContract.Events.CALENDAR_ID, calId)
        //使用的时区
        mCalendar.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
        val newEvent = context.contentResolver.insert(Uri.parse(CALENDEREVENTURL), mCalendar)
                ?: //添加日历事件失败，直接返回
                return

        //事件提醒的设定
        //添加提前多少时间提醒
        val values = ContentValues()
        //所要提醒的事件
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        //准时提醒
        values.put(CalendarContract.Reminders.MINUTES, 0)
        // The reminder fires at the start time (0 minutes before) as an alert.
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        context.contentResolver.insert(Uri.parse(CALENDERREMINDERURL), values)
    }

    /**
     *
     * 删除日历事件
     *
     * @param title 事件标题
     */
    fun deleteCalendarEvent(context: Context?, title: String) {
        if (context == null) {
            return
        }

        // Every event in the provider is scanned, not only those in this app's calendar, so a
        // same-titled event in another calendar is deleted too.
        val cursor = context.contentResolver.query(Uri.parse(CALENDEREVENTURL), null, null, null,
                null) ?: return
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val tmpTitle = cursor.getString(cursor.getColumnIndex("title"))
                    // A blank title never matches, so nothing is deleted. Every matching row is
                    // deleted, not just the first.
                    if (Utils.isNotBlank(title) && title == tmpTitle) {
                        //删除匹配事件
                        val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                        // Calendars._ID and Events._ID name the same _id column, so this reads the
                        // event's own id.
                        val deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDEREVENTURL), id.toLong())
                        val row = context.contentResolver.delete(deleteUri, null, null)
                        // A result of -1 stops the scan early, and finally still closes the
                        // cursor.
                        if (row == -1) {
                            //事件删除失败
                            return
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } finally {
            cursor.close()
        }
    }

}
