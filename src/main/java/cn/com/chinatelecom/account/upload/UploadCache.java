/*
 * Keeps a queue of at most 10 JSON entries and posts it. upload reads the stored policy, returns
 * early for -2 and otherwise runs an UploadTask. That task calls mergeQueue, which takes back
 * earlier saved entries, clears the store, adds new entries by policy and trims the queue. The
 * task then calls buildPayload to encode the queue and send it.
 */
package cn.com.chinatelecom.account.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.codec.StringCodec;
import cn.com.chinatelecom.account.api.task.BaseTaskRunner;
import cn.com.chinatelecom.account.api.util.ApiConfig;
import cn.com.chinatelecom.account.api.util.CacheStore;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadCache extends BaseTaskRunner
{

    // "ALL" uploads every entry, "ERROR" only failed ones, "OFF" disables uploading
    public static void setUploadPolicy(Context context, String policy)
    {
        int value = 0;

        switch (policy)
        {
            case "ALL":
                value = 0;
                break;

            case "ERROR":
                value = -1;
                break;

            case "OFF":
                value = -2;
                break;
        }

        try
        {
            // A failed write is logged and the earlier stored value stays.
            CacheStore.writeInt(context, "", value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("all")
    public static void upload(Context context, List refs)
    {
        // -2 stops here; 0 and -1 are passed to the task to choose which entries to keep.
        int policy = getRetryCount(context);
        if (policy == -2)
        {
            return;
        }

        final Context ctx = context;
        final List data = refs;

        execute(new UploadTask(ctx, data, policy));
    }

    private static int getRetryCount(Context context)
    {
        int value = 0;
        try
        {
            // Falls back to 0, upload everything, when nothing is stored or the read fails.
            value = CacheStore.readInt(context, "", 0);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        return value;
    }

    @SuppressWarnings("all")
    static String buildPayload(Context context, Queue resultSet)
    {
        JSONArray array = new JSONArray();

        // encoded starts as "[]", so if encoding throws below, that text is what gets sent.
        String encoded = array.toString();
        if (!resultSet.isEmpty())
        {
            Iterator it = resultSet.iterator();
            while (it.hasNext())
            {
                // Entries that are not valid JSON objects are logged and left out.
                String json = (String) it.next();
                try
                {
                    JSONObject object = new JSONObject(json);
                    array.put(object);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        if (array.length() > 0)
        {
            String payload = array.toString();

            if (!TextUtils.isEmpty(payload))
            {
                try
                {
                    encoded = URLEncoder.encode(Helper.guulam(context, payload), "UTF-8");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Returns the response text from send; an empty queue returns "", which the task
            // treats as a failure.
            return send(ApiConfig.getBaseUrl(), encoded);
        }
        else
        {
            return "";
        }
    }

    /**
     * synchronized so two tasks cannot both read and clear the stored copy at once.
     */
    @SuppressWarnings("all")
    static synchronized Queue mergeQueue(Context context, List fields, int policy)
    {
        Queue entried = new ConcurrentLinkedQueue();

        String str = CacheStore.read(context);
        if (!TextUtils.isEmpty(str))
        {
            byte[] decode = StringCodec.decode(str);
            byte[] decrypted = Helper.dneulret(decode);
            String json = new String(decrypted);

            try
            {
                JSONArray array = new JSONArray(json);
                int length = array.length();
                for (int i = 0; i < length; i++)
                {
                    // The break comes after index 10, so up to 11 saved entries are read; the trim
                    // below cuts the total to 10.
                    if (i > 10)
                    {
                        break;
                    }
                    JSONObject entry = array.getJSONObject(i);
                    if (entry != null)
                    {
                        entried.add(entry.toString());
                    }
                }

                // The store is cleared only once the saved array parses; after a parse failure the
                // old copy stays.
                CacheStore.write(context, "");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Under -1 only new entries whose code field is non-zero are kept and unparseable ones are
        // dropped. Under 0 all are kept; any other value adds none.
        if (policy == -1)
        {
            Iterator iterator = fields.iterator();
            while (iterator.hasNext())
            {
                String next = (String) iterator.next();
                try
                {
                    JSONObject object = new JSONObject(next);
                    int code = object.getInt("");
                    if (code != 0)
                    {
                        entried.add(next);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (policy == 0)
        {
            entried.addAll(fields);
        }

        // poll removes from the head, where saved entries sit. With 11 saved and 5 new, the 6
        // oldest go and 10 remain.
        while (entried.size() > 10)
        {
            entried.poll();
        }

        return entried;
    }

}
