/*
 * Lazily created singleton that maps BaseRetrofit subclass names to instances and creates any
 * missing one by reflection. createService looks up the instance for the requested class and asks
 * it for the service proxy. If reflection fails it falls back to mRetrofit, which starts as a
 * SimpleRetrofit and can be swapped through setRetrofit.
 */
package com.garvebex.read.book.cafe.novel.net.network;

import java.util.HashMap;
import java.util.Map;

public class RetrofitHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built helper to
     * other threads.
     */
    private static volatile RetrofitHelper sRetrofitHelper;
    private BaseRetrofit mRetrofit;
    private Map<String, BaseRetrofit> mRetofitMap;

    private RetrofitHelper() {
        // This instance is made directly, not through SimpleRetrofit.getInstance, but it still
        // shares the statically cached Retrofit.
        mRetrofit = new SimpleRetrofit();
        mRetofitMap = new HashMap<>();
        mRetofitMap.put(mRetrofit.getClass().getName(), mRetrofit);
    }

    public static RetrofitHelper getInstance() {
        if (sRetrofitHelper == null) {
            synchronized (RetrofitHelper.class) {
                if (sRetrofitHelper == null) {
                    sRetrofitHelper = new RetrofitHelper();
                }
            }
        }
        return sRetrofitHelper;
    }

    private BaseRetrofit getWrapRetrofit(Class<? extends BaseRetrofit> retrofitClaz) {
        BaseRetrofit wrapRetrofit = mRetofitMap.get(retrofitClaz.getName());
        if (wrapRetrofit != null) {
            return wrapRetrofit;
        }

        BaseRetrofit result = null;
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the stack
            // trace is printed and null is returned.
            result = retrofitClaz.newInstance();
            if (result != null) {
                mRetofitMap.put(retrofitClaz.getName(), result);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only this map and the singleton are dropped; BaseRetrofit's static caches remain, so
     * instances recreated later reuse cached Retrofit objects.
     */
    public void clear() {
        mRetofitMap.clear();
        sRetrofitHelper = null;
    }

    public <T> T createService(Class<T> service) {
        return createService(SimpleRetrofit.class, service);
    }

    public void setRetrofit(BaseRetrofit httpRetrofit) {
        mRetrofit = httpRetrofit;
    }

    public <T> T createService(Class<? extends BaseRetrofit> retrofitClaz, Class<T> service) {
        BaseRetrofit br = getWrapRetrofit(retrofitClaz);
        if (br != null) {
            return br.createService(service);
        }
        // Reached only when reflective creation returned null.
        return mRetrofit.create(service);
    }

}
