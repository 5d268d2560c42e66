/*
 * Gson model for a package mapping list read from the JSON key "package". Each entry pairs a
 * package name and a display name with a type and an array of further package names.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import app.widget.StringHelper;
import app.widget.StringUtils;

public class PackageMapListBean {
    @SerializedName("package")
    public List<PackageMapDetailBean> packages;

    public List<PackageMapDetailBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackageMapDetailBean> packages) {
        this.packages = packages;
    }

    public static class PackageMapDetailBean {

        @SerializedName("pkg")
        public String packageName;

        @SerializedName("name")
        public String name;

        /**
         * Defaults to 1 when the JSON has no "type" key.
         */
        @SerializedName("type")
        public int type = 1;

        @SerializedName("pkg_list")
        public String[] packageList;

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String[] getPackageList() {
            return packageList;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPackageList(String[] packageList) {
            this.packageList = packageList;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.text(""));
            StringUtils.append(sb, packageName, '\'', "");
            StringUtils.append(sb, name, '\'', "");
            // Arrays.toString gives "null" for a missing array and "[a, b]" for a filled one, so a
            // missing pkg_list does not throw here.
            StringUtils.appendText(sb, Arrays.toString(packageList), "");
            return StringUtils.finish(sb, type, '}');
        }
    }
}
