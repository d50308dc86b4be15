package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;
import okhttp3.OkHttpClient;
import stark.common.basic.retrofit.BaseApi;

/**
 * The resource requests: each runs on an io thread and hands its result to the callback on the main
 * thread (success: the data; failure: the message), unless the owner has been destroyed by then.
 */
public class StkApi extends BaseApi {

    private static StkResApiService service;

    private static synchronized StkResApiService service() {
        if (service == null) {
            service = new StkApi().initRetrofit(StkResApiService.BASE_URL).create(StkResApiService.class);
        }
        return service;
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** The resources of the tag that url names; data is a List of StkResourceBean. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> map, ResultCallback callback) {
        request(owner, service().getTagResourceList(url, map), callback);
    }

    /** The child sections of the tag that url names, each with its resources; data is a List of StkChildResourceBean. */
    public static void getChildTagAndResource(LifecycleOwner owner, String url, Map<String, Object> map, ResultCallback callback) {
        request(owner, service().getChildTagAndResource(url, map), callback);
    }

    private static <T> void request(LifecycleOwner owner, Observable<StkApiRet<T>> observable, ResultCallback callback) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    if (ret.code == 0) {
                        callback.onResult(true, ret.message, ret.data);
                    } else {
                        callback.onResult(false, ret.message, null);
                    }
                }, throwable -> callback.onResult(false, throwable.getMessage(), null));
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
    }
}
