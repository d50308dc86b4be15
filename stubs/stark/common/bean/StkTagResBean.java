// Stand-in for the maker's framework bean (not served): the child section StkResApiService returns, of the adapters' type.
package stark.common.bean;

public class StkTagResBean extends StkChildResourceBean {
}
