package com.dalvoza.server;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the SMS gateway: texts are kept here, where tests and the start read them. */
public class Sms {

    public static class Message {
        public final String to, text;

        Message(String to, String text) {
            this.to = to;
            this.text = text;
        }
    }

    public final List<Message> sent = new ArrayList<>();

    public synchronized void send(String to, String text) {
        sent.add(new Message(to, text));
    }

    /** The last text sent to a number (country code and mobile), or null. */
    public synchronized String last(String to) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).to.equals(to)) return sent.get(i).text;
        }
        return null;
    }

    /** The code in the last OTP text sent to a number (its first run of digits), or null. */
    public String lastOtp(String to) {
        String text = last(to);
        if (text == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{3,}").matcher(text);
        return m.find() ? m.group() : null;
    }
}
