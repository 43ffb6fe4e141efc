// Stand-in for play-services-fitness (Google Fit): not the library, only the members the app calls.
package com.google.android.gms.fitness.data;

/**
 * Where data come from: the data type, the app package and whether the data are raw or derived.
 */
public final class DataSource {

    private final DataType dataType;

    private final String appPackageName;

    private final int type;

    private DataSource(Builder builder) {
        this.dataType = builder.dataType;
        this.appPackageName = builder.appPackageName;
        this.type = builder.type;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getType() {
        return type;
    }

    /**
     * No equals or hashCode here, so two sources built alike are not equal, unlike Google Fit,
     * where sources with the same stream identifier are equal.
     */
    @Override
    public String toString() {
        return "DataSource{" + type + ":" + dataType.getName() + ":" + appPackageName + "}";
    }

    public static final class Builder {

        private DataType dataType;

        private String appPackageName;

        private int type = -1;

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
