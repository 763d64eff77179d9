/*
 * Holds a nested result made of a response code, a description string and a data block. The data
 * block carries four parallel sub-records, and each one pairs a minimum-duration record with an
 * estimated-price record. Every class is a mutable bean of private fields with plain getters and
 * setters and no checks. Callers fill it top-down and read it by chaining getData() into the
 * sub-getters. The four sub-records share one shape but use separate nested types (suffixes none,
 * X, XX, XXX), so an instance from one branch cannot be passed to another branch's setter.
 */
package com.obvonor.dianxuan.bean;

public class YugujiaBean {
    /**
     * Kept as a String, not a number, so any check a caller makes on it is a string comparison; it
     * is null until set.
     */
    private String rcode;
    /**
     * Free text stored next to rcode; nothing here links the two values or requires either to be
     * present.
     */
    private String desc;
    /**
     * Null until setData is called, so code that chains getData() into a sub-getter must check for
     * null first or it gets a NullPointerException.
     */
    private DataBean data;

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument with no copy and no null check; passing null clears the whole data
     * block.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Four independent slots, each null until its own setter runs; any subset may be filled, and
     * nothing here requires all four.
     */
    public static class DataBean {
        private DidiBean didi;
        private YidaoBean yidao;
        private CaocaoBean caocao;
        private ShenzhouBean shenzhou;

        public DidiBean getDidi() {
            return didi;
        }

        public void setDidi(DidiBean didi) {
            this.didi = didi;
        }

        public YidaoBean getYidao() {
            return yidao;
        }

        public void setYidao(YidaoBean yidao) {
            this.yidao = yidao;
        }

        public CaocaoBean getCaocao() {
            return caocao;
        }

        public void setCaocao(CaocaoBean caocao) {
            this.caocao = caocao;
        }

        public ShenzhouBean getShenzhou() {
            return shenzhou;
        }

        public void setShenzhou(ShenzhouBean shenzhou) {
            this.shenzhou = shenzhou;
        }

        /**
         * First of the four slot types; its two nested types are repeated in the other three slot
         * types with only the type names changed.
         */
        public static class DidiBean {
            /**
             * Same name as the int field inside the nested bean: this one is the object and the
             * inner one is the number, so getMin_duration().getMin_duration() reads the int.
             */
            private MinDurationBean min_duration;
            /**
             * Null until set; calling getEstimate_price().getPrice() without a check throws
             * NullPointerException when this record is absent.
             */
            private EstimatePriceBean estimate_price;

            public MinDurationBean getMin_duration() {
                return min_duration;
            }

            public void setMin_duration(MinDurationBean min_duration) {
                this.min_duration = min_duration;
            }

            public EstimatePriceBean getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(EstimatePriceBean estimate_price) {
                this.estimate_price = estimate_price;
            }

            /**
             * All three fields are primitives, so an unset or absent value reads as false or 0 and
             * cannot be told apart from a real false or 0.
             */
            public static class MinDurationBean {
                private boolean has_car;
                /**
                 * An int, so it cannot hold a fractional value; no unit or range is enforced here.
                 */
                private int min_distance;
                private int min_duration;

                /**
                 * The boolean getter uses the is prefix, so bean introspection strips it and
                 * reports the property as has_car, the same as the field.
                 */
                public boolean isHas_car() {
                    return has_car;
                }

                public void setHas_car(boolean has_car) {
                    this.has_car = has_car;
                }

                public int getMin_distance() {
                    return min_distance;
                }

                public void setMin_distance(int min_distance) {
                    this.min_distance = min_distance;
                }

                public int getMin_duration() {
                    return min_duration;
                }

                public void setMin_duration(int min_duration) {
                    this.min_duration = min_duration;
                }
            }

            /**
             * Price record with two separate doubles, price and real_price; nothing here computes
             * one from the other, rounds them or checks their order.
             */
            public static class EstimatePriceBean {
                /**
                 * A primitive, so it is false when unset; no code here ties it to either price.
                 */
                private boolean favourable;
                /**
                 * A double, so values such as 0.1 are held as binary approximations; round before
                 * display or summing.
                 */
                private double price;
                private String name;
                private String memo;
                /**
                 * Set independently of price: for example, price 20.0 and real_price 18.0 are
                 * stored exactly as given, and no difference is derived.
                 */
                private double real_price;

                public boolean isFavourable() {
                    return favourable;
                }

                public void setFavourable(boolean favourable) {
                    this.favourable = favourable;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public double getReal_price() {
                    return real_price;
                }

                public void setReal_price(double real_price) {
                    this.real_price = real_price;
                }
            }
        }

        /**
         * Same layout as the first slot type, but its nested types are distinct classes, so a
         * MinDurationBean cannot be assigned to this slot's min_duration.
         */
        public static class YidaoBean {
            private MinDurationBeanX min_duration;
            private EstimatePriceBeanX estimate_price;


            public MinDurationBeanX getMin_duration() {
                return min_duration;
            }

            public void setMin_duration(MinDurationBeanX min_duration) {
                this.min_duration = min_duration;
            }

            public EstimatePriceBeanX getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(EstimatePriceBeanX estimate_price) {
                this.estimate_price = estimate_price;
            }

            /**
             * A field-for-field copy of MinDurationBean with the same primitive defaults; a change
             * to one class does not reach the others, so it must be repeated in all four.
             */
            public static class MinDurationBeanX {
                private boolean has_car;
                private int min_distance;
                private int min_duration;

                public boolean isHas_car() {
                    return has_car;
                }

                public void setHas_car(boolean has_car) {
                    this.has_car = has_car;
                }

                public int getMin_distance() {
                    return min_distance;
                }

                public void setMin_distance(int min_distance) {
                    this.min_distance = min_distance;
                }

                public int getMin_duration() {
                    return min_duration;
                }

                public void setMin_duration(int min_duration) {
                    this.min_duration = min_duration;
                }
            }

            /**
             * The same five fields as EstimatePriceBean, kept as a separate type; the price and
             * real_price rules above apply here too.
             */
            public static class EstimatePriceBeanX {
                private boolean favourable;
                private double price;
                private String name;
                private String memo;
                private double real_price;

                public boolean isFavourable() {
                    return favourable;
                }

                public void setFavourable(boolean favourable) {
                    this.favourable = favourable;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public double getReal_price() {
                    return real_price;
                }

                public void setReal_price(double real_price) {
                    this.real_price = real_price;
                }
            }
        }

        /**
         * Third slot type with the same pair of fields, using the XX-suffixed nested types.
         */
        public static class CaocaoBean {
            private MinDurationBeanXX min_duration;
            private EstimatePriceBeanXX estimate_price;

            public MinDurationBeanXX getMin_duration() {
                return min_duration;
            }

            public void setMin_duration(MinDurationBeanXX min_duration) {
                this.min_duration = min_duration;
            }

            public EstimatePriceBeanXX getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(EstimatePriceBeanXX estimate_price) {
                this.estimate_price = estimate_price;
            }

            /**
             * Identical in fields and defaults to the other three duration records; only the type
             * name differs.
             */
            public static class MinDurationBeanXX {
                private boolean has_car;
                private int min_distance;
                private int min_duration;

                public boolean isHas_car() {
                    return has_car;
                }

                public void setHas_car(boolean has_car) {
                    this.has_car = has_car;
                }

                public int getMin_distance() {
                    return min_distance;
                }

                public void setMin_distance(int min_distance) {
                    this.min_distance = min_distance;
                }

                public int getMin_duration() {
                    return min_duration;
                }

                public void setMin_duration(int min_duration) {
                    this.min_duration = min_duration;
                }
            }

            /**
             * Identical in fields to the other three price records; price and real_price are again
             * stored independently.
             */
            public static class EstimatePriceBeanXX {
                private boolean favourable;
                private double price;
                private String name;
                private String memo;
                private double real_price;


                public boolean isFavourable() {
                    return favourable;
                }

                public void setFavourable(boolean favourable) {
                    this.favourable = favourable;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public double getReal_price() {
                    return real_price;
                }

                public void setReal_price(double real_price) {
                    this.real_price = real_price;
                }
            }
        }

        /**
         * Fourth slot type; it declares estimate_price before min_duration, unlike the other
         * three, but it offers the same getter and setter pair.
         */
        public static class ShenzhouBean {
            private EstimatePriceBeanXXX estimate_price;
            private MinDurationBeanXXX min_duration;

            public EstimatePriceBeanXXX getEstimate_price() {
                return estimate_price;
            }

            public void setEstimate_price(EstimatePriceBeanXXX estimate_price) {
                this.estimate_price = estimate_price;
            }

            public MinDurationBeanXXX getMin_duration() {
                return min_duration;
            }

            public void setMin_duration(MinDurationBeanXXX min_duration) {
                this.min_duration = min_duration;
            }

            /**
             * The same five-field price layout with XXX suffix; unset doubles read as 0.0 and
             * unset strings as null.
             */
            public static class EstimatePriceBeanXXX {
                private boolean favourable;
                private double price;
                private String name;
                private String memo;
                private double real_price;

                public boolean isFavourable() {
                    return favourable;
                }

                public void setFavourable(boolean favourable) {
                    this.favourable = favourable;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public double getReal_price() {
                    return real_price;
                }

                public void setReal_price(double real_price) {
                    this.real_price = real_price;
                }
            }

            /**
             * The same three-field duration layout with XXX suffix; an unset has_car reads as
             * false.
             */
            public static class MinDurationBeanXXX {
                private boolean has_car;
                private int min_distance;
                private int min_duration;

                public boolean isHas_car() {
                    return has_car;
                }

                public void setHas_car(boolean has_car) {
                    this.has_car = has_car;
                }

                public int getMin_distance() {
                    return min_distance;
                }

                public void setMin_distance(int min_distance) {
                    this.min_distance = min_distance;
                }

                public int getMin_duration() {
                    return min_duration;
                }

                public void setMin_duration(int min_duration) {
                    this.min_duration = min_duration;
                }
            }
        }
    }
}
