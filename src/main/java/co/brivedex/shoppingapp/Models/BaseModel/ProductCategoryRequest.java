package co.brivedex.shoppingapp.Models.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a category or product search: the text searched for, the sort, the page and the
 * filters. Fields a caller does not give stay out of the JSON.
 */
public class ProductCategoryRequest {

    private String search;
    private String sort_field;
    private String sort_order;
    private Integer page;
    private Integer per_page;
    private Params params;

    public ProductCategoryRequest(Params params) {
        this.params = params;
    }

    public ProductCategoryRequest(int page, Params params) {
        this.page = page;
        this.params = params;
    }

    public ProductCategoryRequest(String sort_field, String sort_order, int page, Params params, int per_page) {
        this.sort_field = sort_field;
        this.sort_order = sort_order;
        this.page = page;
        this.params = params;
        this.per_page = per_page;
    }

    public ProductCategoryRequest(String search, String sort_field, String sort_order, Params params, int page) {
        this.search = search;
        this.sort_field = sort_field;
        this.sort_order = sort_order;
        this.params = params;
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public String getSort_field() {
        return sort_field;
    }

    public String getSort_order() {
        return sort_order;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public Params getParams() {
        return params;
    }

    /** The filters of a search; the null ones a caller passes are left out. */
    public static class Params {

        private List<Filters> filters = new ArrayList<>();

        public Params(Filters... filters) {
            for (Filters filter : filters) {
                if (filter != null) {
                    this.filters.add(filter);
                }
            }
        }

        public List<Filters> getFilters() {
            return filters;
        }
    }
}
