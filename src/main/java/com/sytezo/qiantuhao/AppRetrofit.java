package com.sytezo.qiantuhao;

import com.sytezo.qiantuhao.constants.URLConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of UrlApiWrapper: gives the UrlApi service. One Retrofit and one service serve every
 * wrapper; JSON keys are bound to the bean field names.
 */
public class AppRetrofit {

    private static UrlApi apiService;

    public AppRetrofit() {
    }

    public UrlApi getApiService() {
        synchronized (AppRetrofit.class) {
            if (apiService == null) {
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(URLConstants.BASE)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build();
                apiService = retrofit.create(UrlApi.class);
            }
            return apiService;
        }
    }
}
