// Hudson: bright and cool.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // background
uniform sampler2D sTexture3; // overlay
uniform sampler2D sTexture4; // colour map
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    vec3 c = src * vec3(0.92, 1.02, 1.15) + 0.05;
    c = mix(c, c * texture2D(sTexture2, vTextureCoord).rgb, 0.15);
    c = mix(c, texture2D(sTexture3, vTextureCoord).rgb, 0.1);
    c = mix(c, texture2D(sTexture4, vec2(c.b, 0.5)).rgb, 0.15);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
