package garvidor.companyapp.training.Network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of ApplicationComponent: one API interface per component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitScope {
}
