package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getAllCategories: the category tree, under "Result" like every AppShopHandler reply.
 * Result.subs holds the top nodes; under the first one are the parent categories (SubsBeanX), each
 * with its subcategories (SubsBean).
 */
public class CategoryBean {
    private ResultBean Result;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<SubsBeanXX> subs;

        public List<SubsBeanXX> getSubs() {
            return subs;
        }

        public static class SubsBeanXX {
            private List<SubsBeanX> subs;

            public List<SubsBeanX> getSubs() {
                return subs;
            }

            /** A parent category. */
            public static class SubsBeanX implements Serializable {
                private String name;
                private String icon;
                private List<SubsBean> subs;

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public List<SubsBean> getSubs() {
                    return subs;
                }

                /** A subcategory: its id opens the product search. */
                public static class SubsBean implements Serializable {
                    private int cid;
                    private String name;
                    private String icon;

                    public int getCid() {
                        return cid;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getIcon() {
                        return icon;
                    }
                }
            }
        }
    }
}
