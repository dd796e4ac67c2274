/*
 * Schedules local reminder notifications through AlarmManager and shows them when alarms are
 * handled. A single instance holds an interval table whose rows line up with the rows of
 * pushMessages; the table is parsed once from a stored setting, or else a built-in default is
 * used. scheduleByState picks a row and a starting index. handleAction runs one step per alarm: it
 * either shows the current message at once, or stores it and sets a second alarm inside the
 * 15:00–23:00 window, then moves to the next index. Progress (state, send indexes, held messages)
 * is kept in KcUserConfig keys, and alarm request codes 5–8 keep the different alarm kinds apart.
 */
package com.quadalor.net;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

import java.util.Calendar;
import java.util.Date;

public final class LocalPushManager {
    private static LocalPushManager instance;
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;

    /**
     * Interval table in milliseconds, indexed [row][send index]; row r gives the delays between
     * the steps of message row r.
     */
    private long[][] pushIntervals = null;

    /**
     * Each entry is a notification text and a link separated by '|', and the part after the bar
     * becomes the notification's message link. The row lengths 6, 6, 5 and 3 match the default
     * interval rows.
     */
    private final String[][] pushMessages = {
            {
                    "【示例电话】示例，让沟通如简单，赶紧来注册吧！|500",
                    "【示例电话】示例，让沟通如简单，赶紧来注册吧！|500",
                    "【示例电话】示例，让沟通如简单，赶紧来注册吧！|500",
                    "【示例电话】示例，说出您的心里话，赶紧来注册吧！|500",
                    "【示例电话】示例，说出您的心里话，赶紧来注册吧！|500",
                    "【示例电话】示例，说出您的心里话，赶紧来注册吧！|500"
            }, {
                    "【示例电话】打开示例电话，说出您的心里话|000",
                    "【示例电话】让通话变得如此简单，赶紧来体验吧|000",
                    "【示例电话】让通话变得如此简单，赶紧来体验吧|000",
                    "【示例电话】让通话变得如此简单，赶紧来体验吧|000",
                    "【示例电话】打开示例电话，说出您的心里话|000",
                    "【示例电话】打开示例电话，说出您的心里话|000"
            }, {
                    "【示例电话】打开示例电话，给您心中的女/男神打个电话吧|200",
                    "【示例电话】打开示例电话，给您心中的女/男神打个电话吧|200",
                    "【示例电话】给您亲人示例事，倾听彼此声音|200",
                    "【示例电话】打开示例电话，给您心中的女/男神打个电话吧|200",
                    "【示例电话】给您亲人示例事，倾听彼此声音|000"
            }, {
                    "【示例电话】用示例传递心声，拉近你我距离！|000",
                    "【示例电话】用示例传递心声，拉近你我距离！|000",
                    "【示例电话】亲，有想法可以找我们聊聊噢！|000"
            }
    };

    private LocalPushManager(Context context) {
        parseIntervals(KcUserConfig.getDataString(context, "JKey_LocalPushDate"));
    }

    public static LocalPushManager getInstance(Context context) {
        if (instance == null) {
            // Intervals are read from JKey_LocalPushDate only here, so a later change to that
            // setting is not seen by this instance.
            instance = new LocalPushManager(context);
        }
        return instance;
    }

    /**
     * Expects a nested array text. For example, [[1000,2000],[3000]] loses [[ and ]] to give
     * 1000,2000],[3000, which splits on ],[ into two groups and yields {{1000,2000},{3000}}.
     * Quote, space, quote sequences are removed as well.
     */
    private void parseIntervals(String date) {
        try {
            if (date != null && !date.equals("")) {
                String s = date.replaceAll("\\[\\[|\\]\\]|\" \"", "");
                String[] temps = s.split("\\]\\,\\[");
                pushIntervals = new long[temps.length][];
                for (int i = 0; i < temps.length; ++i) {
                    String[] ss = temps[i].split(",");
                    pushIntervals[i] = new long[(ss.length)];
                    for (int j = 0; j < ss.length; j++) {
                        pushIntervals[i][j] = Long.parseLong(ss[j]);
                    }
                }
            }
        } catch (Exception e) {
            // Any parse error, such as a non-numeric entry, discards the partial table so the
            // finally block installs the default.
            pushIntervals = null;
        } finally {
            if (pushIntervals == null) {
                // Default rows in ms: row 0 is 1 h, 3 h, then 12 h; row 1 is 15 min, then 1, 1, 2,
                // 4 and 8 days; row 2 is 2, 1, 2, 4 and 8 days; row 3 is every 3 days.
                pushIntervals = new long[][] {
                        new long[] {
                                3600000,
                                10800000,
                                43200000,
                                43200000,
                                43200000,
                                43200000
                        }, new long[] {
                                900000,
                                86400000,
                                86400000,
                                172800000,
                                345600000,
                                691200000
                        }, new long[] {
                                172800000,
                                86400000,
                                172800000,
                                345600000,
                                691200000
                        }, new long[] {
                                259200000,
                                259200000,
                                259200000
                        }
                };
            }
        }
    }

    /**
     * Advances within row code by storing index+1 as PushSendIndex and setting the step alarm
     * (request code 5) that far from now. After the last entry of the row nothing is scheduled,
     * which ends the sequence; for example, row 0 at index 5 of 6 stops.
     */
    private void scheduleNext(int code, int index, Context context) {
        if (pushIntervals == null) {
            return;
        }
        if ((index + 1) < pushIntervals[code].length) {
            KcUserConfig.setData(context, "PushSendIndex", ((index + 1)));
            scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[code][(index + 1)]), 5);
        }
    }

    /**
     * Moves a time into the evening delivery window of its day, bounded by 15:00:00 and 23:00:00
     * of that day, with milliseconds kept from the input. For example, 10:00 gives 15:00 that day,
     * 18:00 gives 23:00, and 23:30 or exactly 15:00 gives 15:00 the next day.
     */
    private static long nextWindowTime(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.clear(Calendar.HOUR_OF_DAY);
        calendar.clear(Calendar.MINUTE);
        calendar.set(Calendar.HOUR_OF_DAY, 15);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        // 3:00pm
        long start = calendar.getTimeInMillis();

        calendar.clear(Calendar.HOUR_OF_DAY);
        calendar.clear(Calendar.MINUTE);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        // 11pm
        long end = calendar.getTimeInMillis();
        if (date >= start) {
            if (date > start && date < end) {
                date = end;
            } else {
                date = start + 24 * 60 * 60 * 1000;
            }
        } else {
            date = start;
        }
        return date;
    }

    /**
     * Starts a sequence for states 0–5, each pairing an interval row with a first index: 0 is row
     * 0 index 0, 1 is row 0 index 2, 2 is row 1 index 0, 3 is row 1 index 2, 4 is row 2 index 0,
     * and 5 is row 2 index 1. State 6 cancels the pending step alarm. Unless JKey_IsRunLocalPush
     * is true, nothing happens, not even storing the state.
     */
    public final void scheduleByState(int state, Context context) {
        boolean b = KcUserConfig.getDataBoolean(context, "JKey_IsRunLocalPush", false);
        if (!b) {
            return;
        }
        KcUserConfig.setData(context, "jkey_localpushstate", state);
        try {
            if (state == 0) {
                KcUserConfig.setData(context, "PushSendIndex", 0);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[0][0]), 5);
            } else if (state == 1) {
                KcUserConfig.setData(context, "PushSendIndex", 2);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[0][2]), 5);
            } else if (state == 2) {
                KcUserConfig.setData(context, "PushSendIndex", 0);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[1][0]), 5);
            } else if (state == 3) {
                KcUserConfig.setData(context, "PushSendIndex", 2);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[1][2]), 5);
            } else if (state == 4) {
                KcUserConfig.setData(context, "PushSendIndex", 0);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[2][0]), 5);
            } else if (state == 5) {
                KcUserConfig.setData(context, "PushSendIndex", 1);
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[2][1]), 5);
            } else if (state == 6) {
                // Cancelling matches the step alarm by its action and request code 5, as
                // scheduleAlarm created it; intent extras are not compared.
                AlarmManager am = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
                Intent requestIntent = new Intent(
                        context.getResources().getString(R.string.KC_ACTION_LOCALPUSH_ALARM));
                PendingIntent requestSender = PendingIntent.getBroadcast(
                        context, 5, requestIntent,
                        5);
                am.cancel(requestSender);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a one-shot RTC_WAKEUP broadcast alarm. The code is both the LOCALPUSHACTION extra and
     * the PendingIntent request code, so a new alarm with the same code replaces the pending one
     * while codes 5, 6, 7 and 8 coexist. Only code 5 records its time under
     * JKey_PushAlarmStartDate.
     */
    private static void scheduleAlarm(Context context, long date, int code) {
        CustomLog.i("PUSH", "PUSH DATE:" + new Date(date).toString()
                + ", requestCode = " + code);
        if (code == 5) {
            KcUserConfig.setData(context, "JKey_PushAlarmStartDate", new Date(date).toString());
        }
        android.app.AlarmManager am = (android.app.AlarmManager) context
                .getSystemService(android.content.Context.ALARM_SERVICE);
        Intent intent = new Intent(context.getResources()
                .getString(R.string.KC_ACTION_LOCALPUSH_ALARM));
        intent.putExtra("LOCALPUSHACTION", code);
        PendingIntent sender = PendingIntent.getBroadcast(context, code, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(android.app.AlarmManager.RTC_WAKEUP, date, sender);
    }

    /**
     * Each call takes its id from jkey_localpushid and stores id+1, so every notification and its
     * PendingIntent get a distinct id and earlier ones stay. The tap intent carries localpush=true
     * and the link part of the message.
     */
    private void showNotification(Context context, String tickerText, String message) {
        notification = new Notification();
        notification.tickerText = tickerText;
        notification.defaults = Notification.DEFAULT_SOUND;
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        int local_push_id = KcUserConfig.getDataInt(context, "jkey_localpushid");
        CustomLog.i("PUSH", "local_push_id = " + local_push_id);
        notification.icon = R.drawable.icon;
        Intent localIntent = new Intent(context.getResources().getString(
                R.string.ACTION_SHOW_NOTICEACTIVITY));
        localIntent.putExtra("localpush", true);
        localIntent.putExtra("messagelink", message);
        pendingIntent = PendingIntent.getActivity(context, local_push_id,
                localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, context.getResources().getString(R.string.product)
                + "电话", tickerText, pendingIntent);// 点击notification之后的动作
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(local_push_id, notification);
        KcUserConfig.setData(context, "jkey_localpushid", local_push_id + 1);
    }

    /**
     * Runs one alarm step: -1 is ignored, 7 and 8 deliver a held message, 6 advances the row-3
     * sequence, and any other value advances the state-driven sequence.
     */
    public final void handleAction(Context context, int action) {
        if (action == -1) {
            return;
        } else if (action == 7 || action == 8) {
            sendPendingMessage(context);
        } else if (action == 6) {
            // Holds row 3's current message for delivery at the next window (code 8). Then, if
            // more entries remain, it moves the row-3 index on and sets the next code-6 alarm.
            int pushSendIndex = KcUserConfig.getDataInt(context, "JKey_T4PushSendIndex");
            // 第四次推送状态
            KcUserConfig.setData(context, "JKey_T4PushSendMessage",
                    pushMessages[3][pushSendIndex]);
            long negxtTime = nextWindowTime(System.currentTimeMillis());
            scheduleAlarm(context, negxtTime, 8);
            if (pushIntervals == null) {
                return;
            }
            if ((pushSendIndex + 1) < pushIntervals[3].length) {
                KcUserConfig.setData(context, "JKey_T4PushSendIndex", ((pushSendIndex + 1)));
                scheduleAlarm(context, (System.currentTimeMillis() + pushIntervals[3]
                        [pushSendIndex + 1]), 6);
            }
        } else {
            // In states 0, 2 and 4, the index-0 message is shown at once. At index 1 the message
            // is held for the evening window, and the state moves to 1, 3 or 5, which restart from
            // index 2, 2 or 1; other indexes do nothing. States 1, 3 and 5 hold the current
            // message for the window and step on.
            int pushSendIndex = KcUserConfig.getDataInt(context, "PushSendIndex");
            switch (KcUserConfig.getDataInt(context, "jkey_localpushstate", 0)) {
                case 0:
                    if (pushSendIndex == 0) {
                        String[] msgAndLink = pushMessages[0][pushSendIndex].split("\\|");
                        CustomLog.i("PUSH", "PushMessage[0][0]" + pushMessages[0][0]);
                        if (msgAndLink != null && msgAndLink.length > 1) {
                            CustomLog.i("PUSH", "msgAndLink[0]" + msgAndLink[0]
                                    + ", msgAndLink[1]" + msgAndLink[1]);
                            showNotification(context, msgAndLink[0], msgAndLink[1]);
                        }
                        scheduleNext(0, pushSendIndex, context);
                    } else if (pushSendIndex == 1) {
                        KcUserConfig.setData(context, "JKey_PushSendMessage",
                                pushMessages[0][pushSendIndex]);
                        // The held message is shown when the code-7 alarm fires, and its planned
                        // time is kept as text in JKey_PushSendMsgDate.
                        long nextTime = nextWindowTime(System.currentTimeMillis());
                        scheduleAlarm(context, nextTime, 7);
                        KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(nextTime)
                                .toString());
                        // The move goes through scheduleByState, so it is skipped when
                        // JKey_IsRunLocalPush is false.
                        scheduleByState(1, context);
                    }
                    break;
                case 1:
                    KcUserConfig.setData(context, "JKey_PushSendMessage",
                            pushMessages[0][pushSendIndex]);
                    long negxtTime = nextWindowTime(System.currentTimeMillis());
                    scheduleAlarm(context, negxtTime, 7);
                    KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(negxtTime)
                            .toString());
                    scheduleNext(0, pushSendIndex, context);
                    break;
                case 2:
                    if (pushSendIndex == 0) {
                        String[] msgAndLinks = pushMessages[1][pushSendIndex]
                                .split("\\|");
                        if (msgAndLinks != null && msgAndLinks.length > 1) {
                            showNotification(context, msgAndLinks[0], msgAndLinks[1]);
                        }
                        scheduleNext(1, pushSendIndex, context);
                    } else if (pushSendIndex == 1) {
                        KcUserConfig.setData(context, "JKey_PushSendMessage",
                                pushMessages[1][pushSendIndex]);
                        long nextTime = nextWindowTime(System.currentTimeMillis());
                        scheduleAlarm(context, nextTime, 7);
                        KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(nextTime)
                                .toString());
                        scheduleByState(3, context);
                    }
                    break;
                case 3:
                    KcUserConfig.setData(context, "JKey_PushSendMessage",
                            pushMessages[1][pushSendIndex]);
                    long negxtTime2 = nextWindowTime(System.currentTimeMillis());
                    scheduleAlarm(context, negxtTime2, 7);
                    KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(negxtTime2)
                            .toString());
                    scheduleNext(1, pushSendIndex, context);
                    break;
                case 4:
                    if (pushSendIndex == 0) {
                        String[] msgAndLinks1 = pushMessages[2][pushSendIndex]
                                .split("\\|");
                        if (msgAndLinks1 != null && msgAndLinks1.length > 1) {
                            showNotification(context, msgAndLinks1[0], msgAndLinks1[1]);
                        }
                        scheduleNext(1, pushSendIndex, context);
                    } else if (pushSendIndex == 1) {
                        KcUserConfig.setData(context, "JKey_PushSendMessage",
                                pushMessages[2][pushSendIndex]);
                        long nextTime = nextWindowTime(System.currentTimeMillis());
                        scheduleAlarm(context, nextTime, 7);
                        KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(nextTime)
                                .toString());
                        scheduleByState(5, context);
                    }
                    break;
                case 5:
                    KcUserConfig.setData(context, "JKey_PushSendMessage",
                            pushMessages[2][pushSendIndex]);
                    long negxtTime3 = nextWindowTime(System.currentTimeMillis());
                    scheduleAlarm(context, negxtTime3, 7);
                    KcUserConfig.setData(context, "JKey_PushSendMsgDate", new Date(negxtTime3)
                            .toString());
                    scheduleNext(2, pushSendIndex, context);
                    break;
            }
        }
    }

    /**
     * Shows the held regular message if it has the text|link form, then clears both held slots,
     * including any row-3 message waiting; otherwise it shows the held row-3 message. A cleared
     * slot has no bar, so it splits into one part and shows nothing.
     */
    public final void sendPendingMessage(Context context) {
        String t2PushMsg = KcUserConfig.getDataString(context, "JKey_PushSendMessage");
        String[] msgAndLinks = t2PushMsg.split("\\|");
        if (msgAndLinks != null && msgAndLinks.length > 1) {
            showNotification(context, msgAndLinks[0], msgAndLinks[1]);
            KcUserConfig.setData(context, "JKey_PushSendMessage", "");
            KcUserConfig.setData(context, "JKey_T4PushSendMessage", "");
        } else {
            String t4PushMsg = KcUserConfig.getDataString(context, "JKey_T4PushSendMessage");
            msgAndLinks = t4PushMsg.split("\\|");
            if (msgAndLinks != null && msgAndLinks.length > 1) {
                showNotification(context, msgAndLinks[0], msgAndLinks[1]);
                KcUserConfig.setData(context, "JKey_T4PushSendMessage", "");
            }
        }
    }
}
