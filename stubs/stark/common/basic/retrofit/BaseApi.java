// Stand-in for the maker's framework (not served): builds Retrofit with Gson and RxJava 2. The one
// setting "stk.server" (a system property such as http://127.0.0.1:8080) sends every request to that
// server on this machine instead of the host named in the code, keeping path and query.
package stark.common.basic.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi {

    public abstract OkHttpClient setClient();

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        if (client == null) {
            client = new OkHttpClient();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.newBuilder().addInterceptor(BaseApi::toServer).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static Response toServer(Interceptor.Chain chain) throws IOException {
        String server = System.getProperty("stk.server");
        if (server == null || server.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
