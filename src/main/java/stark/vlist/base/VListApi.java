/*
 * Builds the Retrofit service for the tag-resource list call. ApiHolder creates it once, when the
 * holder class is first loaded, and each call passes its full URL and query parameters at request
 * time.
 */
package stark.vlist.base;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class VListApi extends BaseApi {

    public interface VListService {

        @GET
        Observable<VListAPIRet> getTagResources(@Url String url, @QueryMap Map<String, Object> map);
    }

    public static class ApiHolder {

        public static final VListService service = new VListApi().initRetrofit("https://service.example/api/tag/getTagResourceList/").create(VListService.class);

    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
