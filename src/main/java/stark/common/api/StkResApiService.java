/*
 * Declares the remote HTTP API as a Retrofit interface, so Retrofit generates the implementation
 * at runtime from the annotations. Every method is a GET that returns an RxJava `Observable` of
 * `StkApiRet<T>`, where `T` is the bean type the JSON body is parsed into. Most methods add their
 * query parameters through a `@QueryMap`, so callers build a `Map` per request. The four
 * tag/resource methods take the whole path or address as a `@Url` argument, which is why their
 * `@GET` has no value. The androidx `@Keep` annotation stops shrinking from removing or renaming
 * the interface that Retrofit reads by reflection.
 */
package stark.common.api;

import androidx.annotation.Keep;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import stark.common.bean.StkArticleListItem;
import stark.common.bean.StkBlessBean;
import stark.common.bean.StkBlessCount;
import stark.common.bean.StkCalendarBean;
import stark.common.bean.StkCalendarTimeInfoBean;
import stark.common.bean.StkChnAlmanacData;
import stark.common.bean.StkConstInfoBean;
import stark.common.bean.StkConstPairBean;
import stark.common.bean.StkDayInfo;
import stark.common.bean.StkExchangeRateList;
import stark.common.bean.StkHideHeaderPoetry;
import stark.common.bean.StkHistoryEvent;
import stark.common.bean.StkHistoryEventDetail;
import stark.common.bean.StkHospitalDepartmentList;
import stark.common.bean.StkHospitalDetail;
import stark.common.bean.StkHospitalDoctorDetail;
import stark.common.bean.StkHospitalDoctorList;
import stark.common.bean.StkHospitalList;
import stark.common.bean.StkInfoOf8C;
import stark.common.bean.StkInfoOfCharMeasure;
import stark.common.bean.StkJokeBean;
import stark.common.bean.StkLuckDayList;
import stark.common.bean.StkLuckyDayTypeTermList;
import stark.common.bean.StkMarryInfoOf8C;
import stark.common.bean.StkMbtiTypeDesc;
import stark.common.bean.StkNamingBean;
import stark.common.bean.StkPersonTestQuesList;
import stark.common.bean.StkPersonTestRet;
import stark.common.bean.StkPersonTestTypeList;
import stark.common.bean.StkPoetryParamsList;
import stark.common.bean.StkQuesBean;
import stark.common.bean.StkQuesTypeList;
import stark.common.bean.StkRelationshipBean;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkRetirementRet;
import stark.common.bean.StkTagResBean;
import stark.common.bean.StkTodayDress;
import stark.common.bean.StkValueLabel;
import stark.common.bean.StkWeather;
import stark.common.bean.StkWeatherCity;
import stark.common.bean.StkWeatherLivingIndex;
import stark.common.bean.StkZodiacPairBean;

/**
 * 获取api资源放服务类
 */
@Keep
public interface StkResApiService {

    /**
     * Fields in an interface are implicitly `public static final`, so this is a compile-time
     * constant. It has no path part, so relative paths such as `api/personTest/getTestTypeList`
     * resolve under the host root if this address is the Retrofit base URL. Paths with a leading
     * slash, such as `/api/hospital/getHospitalList`, always resolve from the host root. Both
     * forms therefore end up at `/api/...`. If a path segment were ever added here, the two forms
     * would no longer match: Retrofit requires that segment to end with `/`, only relative paths
     * keep it, and paths with a leading slash drop it.
     */
    String BASE_URL = "http://api.service.example";

    @GET("api/hideHeaderPoetry/getHideHeaderPoetryParamsList")
    Observable<StkApiRet<StkPoetryParamsList>> getHideHeaderPoetryParamsList(@QueryMap Map<String, Object> map);

    /**
     * Requests the generated poem itself on the same `api/hideHeaderPoetry` path, parsed into
     * `StkHideHeaderPoetry` inside `StkApiRet`. It shares the query-map handling and the
     * subscribe-to-send behaviour of the previous method. Success or failure at the API level is
     * reported inside the `StkApiRet` wrapper. The `Observable` signals an error only for failures
     * in transport, HTTP status or parsing.
     */
    @GET("api/hideHeaderPoetry/getHideHeaderPoetry")
    Observable<StkApiRet<StkHideHeaderPoetry>> getHideHeaderPoetry(@QueryMap Map<String, Object> map);

    /**
     * 获取二级资源或子分类列表(通用)
     *
     * @param url 请求地址
     * @param map queryMap
     */
    @GET
    Observable<StkApiRet<List<StkTagResBean>>> getChildTagAndResource(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取资源集
     *
     * @param url 请求地址
     * @param map queryMap
     */
    @GET
    Observable<StkApiRet<StkResSetBean>> getTagResourceSetsList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取子分类的列表
     *
     * @param url 请求地址
     * @param map queryMap
     */
    @GET
    Observable<StkApiRet<List<StkTagResBean>>> getChildTagList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取指定分类下的资源数据
     *
     * @param url 请求地址
     * @param map queryMap
     */
    @GET
    Observable<StkApiRet<List<StkResBean>>> getTagResourceList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 查询指定城市的实时天气预报
     */
    @GET("/api/aggregationAPI/getWeatherInfoByCityName")
    Observable<StkApiRet<StkWeather>> getCityWeather(@QueryMap Map<String, Object> map);

    /**
     * 获取全国所有城市列表
     */
    @GET("/api/aggregationAPI/getWeatherCityList")
    Observable<StkApiRet<List<StkWeatherCity>>> getWeatherCityList(@QueryMap Map<String, Object> map);

    /**
     * 查询指定城市的生活指数
     */
    @GET("/api/aggregationAPI/getLivingIndexByCityName")
    Observable<StkApiRet<StkWeatherLivingIndex>> getWeatherLivingIndex(@QueryMap Map<String, Object> map);

    /**
     * 获取星座信息
     */
    @GET("/api/aggregationAPI/getConstellationInfo")
    Observable<StkApiRet<StkConstInfoBean>> getConstellationInfo(@QueryMap Map<String, Object> map);

    /**
     * 星座运势
     */
    @GET("/api/aggregationAPI/getConstellationFortune")
    Observable<StkApiRet<Object>> getConstellationFortune(@QueryMap Map<String, Object> map);

    /**
     * 星座配对
     */
    @GET("/api/aggregationAPI/getConstellationMatch")
    Observable<StkApiRet<StkConstPairBean>> getConstellationMatch(@QueryMap Map<String, Object> map);

    /**
     * 十二生肖配对
     */
    @GET("/api/aggregationAPI/getZodiacMatch")
    Observable<StkApiRet<StkZodiacPairBean>> getZodiacMatch(@QueryMap Map<String, Object> map);

    /**
     * 获取农历时间
     */
    @GET("/api/aggregationAPI/getLunarDateInfo")
    Observable<StkApiRet<StkCalendarBean>> getLunarDateInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取时辰信息
     */
    @GET("/api/aggregationAPI/getLunarHourInfo")
    Observable<StkApiRet<List<StkCalendarTimeInfoBean>>> getLunarHourInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取历史今天事件的列表
     */
    @GET("/api/aggregationAPI/getHistoryTodayEventList")
    Observable<StkApiRet<List<StkHistoryEvent>>> getHistoryTodayEventList(@QueryMap Map<String, Object> map);

    /**
     * 获取历史今天事件的详情
     */
    @GET("/api/aggregationAPI/getHistoryTodayEventDetail")
    Observable<StkApiRet<StkHistoryEventDetail>> getHistoryTodayEventDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取笑话的列表
     */
    @GET("/api/aggregationAPI/getJokeList")
    Observable<StkApiRet<List<StkJokeBean>>> getJokeList(@QueryMap Map<String, Object> map);

    /**
     * 人物性格特征测试类型
     */
    @GET("api/personTest/getTestTypeList")
    Observable<StkApiRet<StkPersonTestTypeList>> getTestTypeList(@QueryMap Map<String, Object> map);

    /**
     * 获取人格测试的题目列表
     */
    @GET("api/personTest/getQuestionList")
    Observable<StkApiRet<StkPersonTestQuesList>> getPersonTestQuestionList(@QueryMap Map<String, Object> map);

    /**
     * 获取人格类型测试结果
     */
    @GET("api/personTest/getTestResult")
    Observable<StkApiRet<StkPersonTestRet>> getPersonTestResult(@QueryMap Map<String, Object> map);

    /**
     * 获取MBTI类型的描述
     */
    @GET("api/personTest/getMBTITypeDescription")
    Observable<StkApiRet<StkMbtiTypeDesc>> getMBTITypeDescription(@QueryMap Map<String, Object> map);

    /**
     * 获取所有的实时汇率
     */
    @GET("/api/moneyRate/getMoneyRateList")
    Observable<StkApiRet<StkExchangeRateList>> getMoneyRateList(@QueryMap Map<String, Object> map);

    /**
     * 查询抽象关系
     */
    @GET("api/relationship/called2Relationship")
    Observable<StkApiRet<StkRelationshipBean>> called2Relationship(@QueryMap Map<String, Object> map);

    /**
     * 查询具体关系
     */
    @GET("api/relationship/relationship2Called")
    Observable<StkApiRet<StkRelationshipBean>> relationship2Called(@QueryMap Map<String, Object> map);

    /**
     * 查询两个人之间的抽象关系
     */
    @GET("api/relationship/ABTogetherCalled")
    Observable<StkApiRet<StkRelationshipBean>> ABTogetherCalled(@QueryMap Map<String, Object> map);

    /**
     * 查询两个人之间的具体关系
     */
    @GET("api/relationship/ACalledB")
    Observable<StkApiRet<StkRelationshipBean>> ACalledB(@QueryMap Map<String, Object> map);

    /**
     * 查询问题题库中的分类
     */
    @GET("api/questionLib/getQuestionTypeList")
    Observable<StkApiRet<StkQuesTypeList>> getQuestionTypeList();

    /**
     * 查询问题题库中问题
     */
    @GET("api/questionLib/getQuestionList")
    Observable<StkApiRet<List<StkQuesBean>>> getQuestionList(@QueryMap Map<String, Object> map);

    /**
     * 获取退休年龄
     */
    @GET("api/retirementAge/getRetirementAge")
    Observable<StkApiRet<StkRetirementRet>> getRetirementAge(@QueryMap Map<String, Object> map);

    /**
     * 查询宝宝取名列表
     */
    @GET("api/fortune/getBabyNameList")
    Observable<StkApiRet<StkNamingBean>> getBabyNameList(@QueryMap Map<String, Object> map);

    /**
     * 每日舊歷的查詢
     */
    @GET("api/fortune/getChineseAlmanacData")
    Observable<StkApiRet<StkChnAlmanacData>> getChnAlmanacData(@QueryMap Map<String, Object> map);

    /**
     * 获取农历日期信息
     */
    @GET("api/fortune/getChineseAlmanacDayInfo")
    Observable<StkApiRet<List<StkDayInfo>>> getChineseAlmanacDayInfo(@QueryMap Map<String, Object> map);

    /**
     * 今日穿搭的查詢
     */
    @GET("api/fortune/getChineseAlmanacDressData")
    Observable<StkApiRet<StkTodayDress>> getChineseAlmanacDressData(@QueryMap Map<String, Object> map);

    /**
     * 易经周易的查询
     */
    @GET("api/fortune/getZhouyiFortuneTelling")
    Observable<StkApiRet<StkInfoOf8C>> getZhouyiFortuneTelling(@QueryMap Map<String, Object> map);

    /**
     * 生辰八字的查询
     */
    @GET("api/fortune/getFortuneOfEightCharacters")
    Observable<StkApiRet<StkInfoOf8C>> getFortuneOfEightCharacters(@QueryMap Map<String, Object> map);

    /**
     * 生辰八字-时间的列表
     */
    @GET("api/fortune/getFortuneOfEightCharactersTimeList")
    Observable<StkApiRet<List<StkValueLabel>>> getFortuneOfEightCharactersTimeList();

    /**
     * 十二生肖测字的查询
     */
    @GET("api/fortune/getGlyphomancyOfTwelveAnimals")
    Observable<StkApiRet<StkInfoOfCharMeasure>> getGlyphomancyOfTwelveAnimals(@QueryMap Map<String, Object> map);

    /**
     * 周易測字的查詢
     */
    @GET("api/fortune/getGlyphomancyOfZhouyi")
    Observable<StkApiRet<StkInfoOfCharMeasure>> getGlyphomancyOfZhouyi(@QueryMap Map<String, Object> map);

    /**
     * 姓名測字的查詢
     */
    @GET("api/fortune/getGlyphomancyOfFullName")
    Observable<StkApiRet<StkInfoOfCharMeasure>> getGlyphomancyOfFullName(@QueryMap Map<String, Object> map);

    /**
     * 诸葛神樞測字的查詢
     */
    @GET("api/fortune/getGlyphomancyOfZhuge")
    Observable<StkApiRet<StkInfoOfCharMeasure>> getGlyphomancyOfZhuge(@QueryMap Map<String, Object> map);

    /**
     * 八字-运程的查询
     */
    @GET("api/fortune/getHaulOfEightCharacters")
    Observable<StkApiRet<StkInfoOf8C>> getHaulOfEightCharacters(@QueryMap Map<String, Object> map);

    /**
     * 八字-五行的查询
     */
    @GET("api/fortune/getFiveElementsOfEightCharacters")
    Observable<StkApiRet<StkInfoOf8C>> getFiveElementsOfEightCharacters(@QueryMap Map<String, Object> map);

    /**
     * 八字-婚姻的查询
     */
    @GET("api/fortune/getMarriageOfEightCharacters")
    Observable<StkApiRet<StkMarryInfoOf8C>> getMarriageOfEightCharacters(@QueryMap Map<String, Object> map);

    /**
     * 八字-偏财的查询
     */
    @GET("api/fortune/getWindfallOfEightCharacters")
    Observable<StkApiRet<StkInfoOf8C>> getWindfallOfEightCharacters(@QueryMap Map<String, Object> map);

    /**
     * 黄道吉日-类型的列表
     */
    @GET("api/fortune/getLuckyDayTypeList")
    Observable<StkApiRet<StkLuckyDayTypeTermList>> getLuckyDayTypeList();

    /**
     * 黄道吉日-条目的列表
     */
    @GET("api/fortune/getLuckyDayTermList")
    Observable<StkApiRet<StkLuckyDayTypeTermList>> getLuckyDayTermList();

    /**
     * 黄道吉日的查詢
     */
    @GET("api/fortune/getLuckyDayList")
    Observable<StkApiRet<StkLuckDayList>> getLuckyDayList(@QueryMap Map<String, Object> map);

    /**
     * 文章列表的查詢
     */
    @GET("api/article/getArticleList")
    Observable<StkApiRet<List<StkArticleListItem>>> getArticleList(@QueryMap Map<String, Object> map);

    /**
     * 祝福語生成的查詢
     */
    @GET("api/fortune/getBlessing")
    Observable<StkApiRet<StkBlessBean>> getBlessing(@QueryMap Map<String, Object> map);

    /**
     * 祝福語生成-祝福語的条数
     */
    @GET("api/fortune/getBlessingCounts")
    Observable<StkApiRet<StkBlessCount>> getBlessingCounts(@QueryMap Map<String, Object> map);

    /**
     * 医院列表
     */
    @GET("/api/hospital/getHospitalList")
    Observable<StkApiRet<StkHospitalList>> getHospitalList(@QueryMap Map<String, Object> map);

    /**
     * 医院科室列表
     */
    @GET("/api/hospital/getHospitalDepartmentList")
    Observable<StkApiRet<StkHospitalDepartmentList>> getHospitalDepartmentList(@QueryMap Map<String, Object> map);

    /**
     * 根据医院信息查询医院详细信息
     */
    @GET("/api/hospital/getHospitalDetail")
    Observable<StkApiRet<StkHospitalDetail>> getHospitalDetail(@QueryMap Map<String, Object> map);

    /**
     * 医生列表
     */
    @GET("/api/hospital/getDoctorList")
    Observable<StkApiRet<StkHospitalDoctorList>> getDoctorList(@QueryMap Map<String, Object> map);

    /**
     * 查询医生详情
     */
    @GET("/api/hospital/getDoctorDetail")
    Observable<StkApiRet<StkHospitalDoctorDetail>> getDoctorDetail(@QueryMap Map<String, Object> map);
}
