/*
 * Reads a JSON array of notice objects in two independent ways. One method has Gson bind the whole
 * array and appends each Notice to the static mNoticeList, which keeps growing across calls. The
 * other streams the same shape with JsonReader, logging when a key is pic or title and skipping
 * every value.
 */
package com.prirazo.tool;

import TorvaLix.Image.myLog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.prirazo.az_notice.Notice;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

public class JsonUtils {
    /**
     * Static, so every JsonUtils instance shares it, and nothing here clears it.
     */
    public static ArrayList<Notice> mNoticeList = new ArrayList<Notice>();

    // Appends the notices parsed from the JSON array to mNoticeList; returns null if nothing could be parsed.
    public String parseUserFromJson____(String jsonData) {
        // The TypeToken subclass keeps the generic element type so Gson builds Notice objects.
        Type listType = new TypeToken<LinkedList<Notice>>() {}.getType();
        Gson gson = new Gson();
        LinkedList<Notice> myNotice = null;

        try {
            // On malformed JSON the exception is only printed, leaving myNotice null.
            myNotice = gson.fromJson(jsonData, listType);
        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        }

        if (myNotice != null) {

            for (Notice myNotice_bb : myNotice) {
                mNoticeList.add(myNotice_bb);
            }

        } else {
            return null;
        }

        // Empty string means success, even for an empty array.
        return "";
    }

    public void parseJson___(String jsonData) {
        try {
            JsonReader reader = new JsonReader(new StringReader(jsonData));
            // Each begin call must be matched by its end call before the reader can move on.
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("pic")) {
                        myLog.i("zzz", "--JsonUtils--parseJson--pic->>" + name);
                    }
                    if (name.equals("title")) {
                        myLog.i("zzz", "--JsonUtils--parseJson--title->>" + name);
                    }
                    // Only the keys are of interest; consume the value so the next name can be read
                    reader.skipValue();
                }

                reader.endObject();
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
