// Stand-in for the maker's framework bean (not served): the resource StkResApiService returns, of the adapters' type.
package stark.common.bean;

public class StkResBean extends StkResourceBean {
}
