package co.brivedex.shoppingapp.Models.BaseModel;

import java.util.List;

/** One search filter: the field, how it is compared (the operator) and the values. */
public class Filters {

    private List<Integer> values;
    private String field;
    private String operator;

    public Filters(List<Integer> values, String field, String operator) {
        this.values = values;
        this.field = field;
        this.operator = operator;
    }

    public List<Integer> getValues() {
        return values;
    }

    public String getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }
}
