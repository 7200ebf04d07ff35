/*
 * Runs one upload round. It merges saved and new entries, sends them, and clears the store when
 * the response code is 0. Otherwise it encodes what is left and writes it back for the next round.
 * Every error is logged, and the task never throws.
 */
package cn.com.chinatelecom.account.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.util.CacheStore;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

final class UploadTask implements Runnable
{
    private Context context;
    private int policy;
    private List items;

    UploadTask(Context context, List refs, int policy)
    {
        this.context = context;
        this.items = refs;
        this.policy = policy;
    }

    @Override
    public final void run()
    {
        try
        {
            // mergeQueue has already cleared the store, so on failure this task must write the
            // entries back.
            Queue resultSet = UploadCache.mergeQueue(context, this.items, this.policy);
            if (!resultSet.isEmpty())
            {
                String result = UploadCache.buildPayload(context, resultSet);
                JSONObject response = null;

                // code stays -1 when the response is empty or has no code field, which leads to
                // the failure branch.
                int code = -1;
                try
                {
                    if (!TextUtils.isEmpty(result))
                    {
                        response = new JSONObject(result);
                        code = response.getInt("code");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Only a parsed response with code 0 counts as delivered.
                if (response != null && code == 0)
                {
                    CacheStore.write(context, "");
                    resultSet.clear();
                }
                else
                {
                    JSONArray array = new JSONArray();

                    if (resultSet != null && !resultSet.isEmpty())
                    {
                        int remain = 0;
                        Iterator iterator = resultSet.iterator();
                        while (iterator.hasNext())
                        {
                            String json = (String) iterator.next();
                            try
                            {
                                JSONObject entry = new JSONObject(json);
                                // Under policy -1, entries with code 0 are skipped and do not
                                // count toward the limit.
                                if (this.policy == -1)
                                {
                                    int respCode = entry.getInt("");
                                    if (respCode == 0)
                                    {
                                        continue;
                                    }
                                }

                                array.put(entry);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            // remain also counts entries that failed to parse. It reaches 11 on
                            // the eleventh, so at most 11 entries are written back.
                            remain += 1;

                            if (!(remain <= 10))
                            {
                                break;
                            }
                        }
                    }

                    String cachedData = "";
                    if (array.length() > 0)
                    {
                        try
                        {
                            cachedData = Helper.eneulret(array.toString());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            // On an encoding failure nothing is written, so the store stays as
                            // mergeQueue left it, cleared.
                            cachedData = null;
                        }
                    }

                    if (!TextUtils.isEmpty(cachedData))
                    {
                        CacheStore.write(this.context, cachedData);
                    }
                }
            }

        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }
}
