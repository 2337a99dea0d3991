/*
 * Top-level YAML model whose root list holds one dashboard configuration per language.
 */
package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Config extends WModel {

  public ArrayList<DashboardConfig> root;
}
