package stark.vlist.base;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;

import y7.f_2;
import y7.u_2;
import y7.y_2;

public class VListApi extends BaseApi {

    public interface VListService {

        @f_2
        Observable<VListAPIRet> getTagResources(@y_2 String url, @u_2 Map<String, Object> map);
    }

    public static class ApiHolder {

        /**
         * Created once, on first use of ApiHolder, and shared by every caller. VListVM passes the
         * request url on each call.
         */
        public static final VListService service = new VListApi().initRetrofit("https://service.example/api/tag/getTagResourceList/").b(VListService.class);

    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
