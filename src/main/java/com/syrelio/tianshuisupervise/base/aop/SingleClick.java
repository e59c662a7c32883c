package com.syrelio.tianshuisupervise.base.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击注解：标记一段时间内只应响应一次的点击方法。这里只作标记，本构建不织入切面，
 * 需要拦截重复点击的地方另用 AppUtils.isFastClick
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * 点击间隔（毫秒）
     */
    long value() default 1000;
}
