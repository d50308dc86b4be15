// Stand-in for the maker's framework bean (not served): a result type StkResApiService names.
package stark.common.bean;

public class StkChnAlmanacData {
}
