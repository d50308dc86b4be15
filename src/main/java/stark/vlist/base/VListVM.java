/*
 * Fetches one page of video entries and publishes the result through mLiveData for the screen to
 * observe. getVideoList builds the page and pageSize query and picks the configured URL, or a
 * default one when none is set. It runs the request on an IO thread and delivers the result on the
 * main thread. A code-0 response posts its list, while a failed request or status 10000 posts null
 * so the observer can treat it as a failure.
 */
package stark.vlist.base;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import stark.common.basic.lifecycle.BaseViewModel;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

public class VListVM extends BaseViewModel {

    public MutableLiveData<List<VListModel>> mLiveData = new MutableLiveData<>();

    public void getVideoList(int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Sent only with the default URL; a configured URL gets just the two paging parameters.
        String hashId = "q0nPn1FfPBB";
        String url = AppConfigManager.getInstance().getVideoListUrl();
        // 未配置地址时使用默认地址
        if (TextUtils.isEmpty(url)) {
            map.put("hashid", hashId);
            url = "https://service.example/api/tag/getTagResourceList/";
        }

        LogUtil.e(url);
        LogUtil.e(map);

        VListApi.ApiHolder.service.getTagResources(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VListAPIRet>() {
                    @Override
                    public void accept(VListAPIRet value) {
                        LogUtil.e("requestData getExpressBillList " + value.message + value.data);
                        int code = value.code;
                        // Codes other than 0 and 10000 set nothing, so the observer receives no
                        // update for that request.
                        if (code == 0) {
                            mLiveData.setValue(value.data.list);
                        } else if (code == 10000){
                            mLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mLiveData.setValue(null);
                        LogUtil.e("requestData getExpressBillList Error" + throwable.toString() + "\n");
                    }
                });
    }

    public MutableLiveData<List<VListModel>> getLiveData(){
        return mLiveData;
    }
}
